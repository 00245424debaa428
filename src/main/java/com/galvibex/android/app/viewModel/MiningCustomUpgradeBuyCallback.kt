/*
 * Receives the reply to buyUpgrade and passes it to MiningCustomUpgradeViewModel.handleResponses,
 * which stores the new mining event and upgrade list; both a reply and a failure post loadingState
 * false.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.ApiManager

class MiningCustomUpgradeBuyCallback(private val viewModel: MiningCustomUpgradeViewModel)
    : ApiManager.SimpleCallback<ArrayList<Any>>() {

    override fun onError(t: Throwable) {
        viewModel.loadingState.postValue(false)
    }

    override fun onNext(response: ArrayList<Any>) {
        MiningCustomUpgradeViewModel.handleResponses(viewModel, response)
        viewModel.loadingState.postValue(false)
    }
}
