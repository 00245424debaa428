/*
 * Loads squad info and the first page of invited users in one batch, then unpacks both into plain
 * fields when the batch result arrives in apiResults. The observer registered at construction does
 * all the unpacking, so the fields keep their previous values until a batch completes.
 */
package com.galvibex.android.app.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.galvibex.android.app.client.rpc.request.GetInvitedUsersRpcRequest
import com.galvibex.android.app.client.rpc.request.GetSquadInfoRpcRequest
import com.galvibex.android.app.client.rpc.response.GetInvitedUsersRpcResponse
import com.galvibex.android.app.client.rpc.response.GetSquadInfoRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.model.Pagination
import com.galvibex.android.app.model.VirtualToken
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SquadViewModel @Inject constructor() : BaseViewModel() {
    var pageIndex = 0
    var selectedToken: VirtualToken? = null
    var otherToken: VirtualToken? = null
    var squadInfo: GetSquadInfoRpcResponse.Result? = null
    val memberCount = MutableLiveData<Int>()
    var invitedUsers = ArrayList<GetInvitedUsersRpcResponse.InvitedUser>()
    val apiResults = MutableLiveData<ArrayList<Any>>().also {
        it.observeForever(Observer {
            // A missing squad info response makes squadInfo and both tokens null.
            squadInfo = getResultFromResponses(it, GetSquadInfoRpcRequest.REQUEST_ID, GetSquadInfoRpcResponse::class.java)
            selectedToken = squadInfo?.virtualTokenRewardFromNewSquadMembers
            otherToken = squadInfo?.virtualTokenRewardForNewSquadMember
            // The list is cleared and refilled in place rather than replaced, so holders of this
            // reference see the new contents; a missing invited users response leaves it empty.
            invitedUsers.clear()
            invitedUsers.addAll(getResultFromResponses(it, GetInvitedUsersRpcRequest.REQUEST_ID_FOR_LIST, GetInvitedUsersRpcResponse::class.java)?.invitedUsers ?: ArrayList())
        })
    }

    fun loadData() {
        val list = ArrayList<BaseJsonRpcRequest>()
        list.add(GetSquadInfoRpcRequest())
        list.add(GetInvitedUsersRpcRequest(Pagination(20, 0)))

        // Results arrive through apiResults, not as a return value.
        CoroutineScope(Dispatchers.IO).launch {
            ApiHelper.makeApiCall(apiService, list, apiResults)
        }
    }
}
