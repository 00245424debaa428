/*
 * Holds one mining event and its supported upgrades, and sends the batches that load or buy them.
 * Both load and buy replies go through handleResponses in the companion, which both callbacks
 * call, so each updates the fields the same way. mining must be set before either request, because
 * each reads its id with !!.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.MiningCustomUpgradeRpcRequest
import com.galvibex.android.app.client.rpc.request.MiningGetUpgradesRpcRequest
import com.galvibex.android.app.client.rpc.response.MiningGetUpgradesResponse
import com.galvibex.android.app.client.rpc.response.GetMiningRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.model.mining.MiningUpgrade
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility
import javax.inject.Inject

class MiningCustomUpgradeViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Must be non-null when loadUpgrades or buyUpgrade runs, or !! throws. A successful purchase
     * replaces it with the returned event.
     */
    var mining: Mining? = null

    /**
     * The same list instance is cleared and refilled, so anything holding it sees each refresh.
     */
    val upgrades = ArrayList<MiningUpgrade>()

    /** Fetches the upgrades of the mining event. */
    fun loadUpgrades() {
        loadingState.postValue(true)
        val requests = arrayListOf<Any>()
        requests.add(MiningGetUpgradesRpcRequest(mining!!.id))
        ApiManager.makeApiCall(apiService.batchDifferentRequest(requests), MiningCustomUpgradeLoadCallback(this))
    }

    /** Buys the upgrade's next level; the upgrades are fetched again in the same batch. */
    fun buyUpgrade(upgrade: MiningUpgrade) {
        loadingState.postValue(true)
        val requests = arrayListOf<Any>()
        requests.add(MiningCustomUpgradeRpcRequest(mining!!.id, upgrade.id))
        requests.add(MiningGetUpgradesRpcRequest(mining!!.id))
        ApiManager.makeApiCall(apiService.batchDifferentRequest(requests), MiningCustomUpgradeBuyCallback(this))
    }

    companion object {
        /**
         * Handles every item of a load or buy reply, then ends loading whichever ids were present.
         */
        fun handleResponses(model: MiningCustomUpgradeViewModel, response: ArrayList<Any>) {
            response.forEach {
                when {
                    ApiHelper.getResponseId(it) == MiningGetUpgradesRpcRequest.REQUEST_ID -> {
                        val upgradesResponse = ApiHelper.getResponse(it, MiningGetUpgradesResponse::class.java)
                        // A reply with no result leaves the list empty. Unsupported upgrades are
                        // dropped, so three returned upgrades with one unsupported leave two.
                        model.upgrades.apply {
                            clear()
                            upgradesResponse.result?.let { result ->
                                val newUpgrades = result.miningEventUpgrades ?: ArrayList()
                                for (upgrade in newUpgrades) {
                                    if (upgrade.isSupported) add(upgrade)
                                }
                            }
                        }
                    }
                    ApiHelper.getResponseId(it) == MiningCustomUpgradeRpcRequest.REQUEST_ID -> {
                        val upgradeResponse = ApiHelper.getResponse(it, GetMiningRpcResponse::class.java)
                        // On error the toast shows and mining keeps its old value; a success with
                        // no result sets mining to null.
                        if (upgradeResponse.hasError()) {
                            MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
                        } else {
                            model.mining = upgradeResponse.result?.miningEvent
                        }
                    }
                }
            }
            model.loadingState.postValue(false)
        }
    }
}
