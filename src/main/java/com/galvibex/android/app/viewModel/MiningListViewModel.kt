/*
 * Loads the list of mining events and, for one chosen event, counts the upgrades that can be
 * bought now. loadMiningData sends both requests in one batch. The inline callback sorts the
 * replies by id into miningEvents and upgradableCount, then ends loading.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.MiningGetAllRpcRequest
import com.galvibex.android.app.client.rpc.request.MiningGetUpgradesRpcRequest
import com.galvibex.android.app.client.rpc.response.MiningGetAllRpcResponse
import com.galvibex.android.app.client.rpc.response.MiningGetUpgradesResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.model.Pagination
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.model.mining.MiningUpgrade
import javax.inject.Inject

class MiningListViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Holds the last id passed to loadMiningData, including null.
     */
    var miningId: Int? = null

    /**
     * Kept as one instance; each events reply clears and refills it.
     */
    val miningEvents = ArrayList<Mining>()

    /**
     * Reset only when an upgrades reply arrives, so a load without a miningId keeps the previous
     * count.
     */
    var upgradableCount = 0

    fun loadMiningData(miningId: Int?) {
        this.miningId = miningId
        loadingState.postValue(true)

        val requests = ArrayList<Any>()
        requests.add(MiningGetAllRpcRequest(Pagination(100, 0)))

        // Without an id, only the event list is requested.
        if (miningId != null) {
            requests.add(MiningGetUpgradesRpcRequest(miningId))
        }

        ApiManager.makeApiCall(apiService.batchDifferentRequest(requests), object : ApiManager.SimpleCallback<ArrayList<Any>>() {
            override fun onNext(response: ArrayList<Any>) {
                with(this@MiningListViewModel) {
                    for (item in response) {
                        when {
                            ApiHelper.getResponseId(item) == MiningGetAllRpcRequest.REQUEST_ID -> {
                                val miningResponse = ApiHelper.getResponse(item, MiningGetAllRpcResponse::class.java)
                                // A null response or result gives an empty list, so the events are
                                // cleared rather than kept.
                                val miningResult = miningResponse?.result
                                val newMiningEvents = miningResult?.miningEventsList ?: ArrayList()
                                miningEvents.clear()
                                for (miningEvent in newMiningEvents) miningEvents.add(miningEvent)
                            }
                            ApiHelper.getResponseId(item) == MiningGetUpgradesRpcRequest.REQUEST_ID -> {
                                val upgradesResponse = ApiHelper.getResponse(item, MiningGetUpgradesResponse::class.java)
                                val upgradesResult = upgradesResponse?.result
                                val upgrades = upgradesResult?.miningEventUpgrades ?: ArrayList<MiningUpgrade>()
                                // Counts only upgrades that are both supported and upgradable. For
                                // one supported and upgradable, one supported but not upgradable,
                                // and one unsupported but upgradable, the count is 1.
                                upgradableCount = 0
                                for (upgrade in upgrades) {
                                    if (upgrade.isSupported && upgrade.canUpgrade()) {
                                        upgradableCount++
                                    }
                                }
                            }
                        }
                    }
                    // Loading ends only after the whole batch. onError also posts false, so a
                    // failure ends loading too.
                    loadingState.postValue(false)
                }
            }

            override fun onError(t: Throwable) {
                loadingState.postValue(false)
            }
        })
    }
}
