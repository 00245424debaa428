package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.ApiManager

class MiningCustomUpgradeLoadCallback(private val viewModel: MiningCustomUpgradeViewModel)
    : ApiManager.SimpleCallback<ArrayList<Any>>() {

    /**
     * Errors are ignored, so upgrades, mining and loadingState keep their current values.
     */
    override fun onError(t: Throwable) {
    }

    override fun onNext(response: ArrayList<Any>) {
        MiningCustomUpgradeViewModel.handleResponses(viewModel, response)
    }
}
