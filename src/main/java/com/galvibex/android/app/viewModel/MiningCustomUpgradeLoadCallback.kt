package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.ApiManager

class MiningCustomUpgradeLoadCallback(private val viewModel: MiningCustomUpgradeViewModel)
    : ApiManager.SimpleCallback<ArrayList<Any>>() {

    /**
     * Errors leave upgrades and mining as they are and end loading.
     */
    override fun onError(t: Throwable) {
        viewModel.loadingState.postValue(false)
    }

    override fun onNext(response: ArrayList<Any>) {
        MiningCustomUpgradeViewModel.handleResponses(viewModel, response)
    }
}
