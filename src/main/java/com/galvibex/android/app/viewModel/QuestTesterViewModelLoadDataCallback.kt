/*
 * Clears loadingState on both success and error, so a loading indicator never stays on, then posts
 * the mission list when present.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.response.GetActiveMissionsRpcResponse

class QuestTesterViewModelLoadDataCallback(private val model: QuestTesterViewModel) :
    ApiManager.SimpleCallback<GetActiveMissionsRpcResponse>() {

    override fun onError(t: Throwable) {
        model.loadingState.postValue(false)
    }

    override fun onNext(response: GetActiveMissionsRpcResponse) {
        model.loadingState.postValue(false)

        // A null result leaves missions at its previous value.
        response.result?.let {
            model.missions.postValue(it.missions)
        }
    }

}
