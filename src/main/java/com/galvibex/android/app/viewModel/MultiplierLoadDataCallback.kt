/*
 * Turns a levels-and-tiers response into MultiplierViewModel state and ends its loading on both
 * success and failure.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.response.GetLevelsAndTiersRpcResponse

class MultiplierLoadDataCallback(private val model: MultiplierViewModel) : ApiManager.SimpleCallback<GetLevelsAndTiersRpcResponse>() {

    override fun onError(t: Throwable) {
        model.loadingState.postValue(false)
    }

    override fun onNext(response: GetLevelsAndTiersRpcResponse) {
        // A null result changes nothing else. Both onError and onNext post loadingState false.
        model.loadingState.postValue(false)
        if (response.result != null) {
            // unlockLevel is set before levels is posted, so an observer of levels reads the new
            // unlockLevel.
            model.unlockLevel = response.result?.unlockLevel
            model.levels.postValue(response.result!!.levels)
        }
    }

}
