/*
 * Loads the active missions for a tester screen. The missions LiveData receives the list, and
 * loadingState from the base view model signals progress.
 */
package com.galvibex.android.app.viewModel

import androidx.lifecycle.MutableLiveData
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetActiveMissionsRpcRequest
import com.galvibex.android.app.model.QuestTester
import javax.inject.Inject

class QuestTesterViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Set only when the reply has a non-null result.
     */
    val missions = MutableLiveData<ArrayList<QuestTester>>()

    /** Loads the active missions; loadingState is true until the answer arrives. */
    fun loadData() {
        loadingState.postValue(true)
        ApiManager.makeApiCall(apiService.getActiveMissions(GetActiveMissionsRpcRequest()), QuestTesterViewModelLoadDataCallback(this))
    }
}
