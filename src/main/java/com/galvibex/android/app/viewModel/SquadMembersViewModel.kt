/*
 * Loads a batch of requests chosen by the caller and republishes the members list from its
 * responses. loadData runs the batch on the IO dispatcher, the result lands in apiResults, and an
 * observer attached at construction turns that result into invitedUsers.
 */
package com.galvibex.android.app.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.galvibex.android.app.client.rpc.request.GetInvitedUsersRpcRequest
import com.galvibex.android.app.client.rpc.response.GetInvitedUsersRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SquadMembersViewModel @Inject constructor() : BaseViewModel() {
    var pageIndex = 0
    /**
     * postValue makes the starting 0 visible only once the main thread runs the posted task.
     */
    val memberCount = MutableLiveData<Int>().also {
        it.postValue(0)
    }

    val invitedUsers = MutableLiveData<ArrayList<GetInvitedUsersRpcResponse.InvitedUser>>()
    val apiResults = MutableLiveData<ArrayList<Any>>().also {
        it.observeForever(Observer {
            // Posts null when no response carries the members request id.
            invitedUsers.postValue(getResultFromResponses(it, GetInvitedUsersRpcRequest.REQUEST_ID_FOR_MEMBERS, GetInvitedUsersRpcResponse::class.java)?.invitedUsers)
        })
    }

    fun loadData(batchRequest: ArrayList<BaseJsonRpcRequest>) {
        CoroutineScope(Dispatchers.IO).launch {
            ApiHelper.makeApiCall(apiService, batchRequest, apiResults)
        }
    }
}
