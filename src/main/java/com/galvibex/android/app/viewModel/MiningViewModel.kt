/*
 * Keeps one mining event in memory and sends batched RPC calls to read, start, claim, upgrade or
 * boost it. Every successful batch goes through handleResponses. That method matches each response
 * by request id and replaces mining when a new event arrives. It also rebuilds the upgrade list
 * with its count of upgrades that can be bought, and posts start rejections and claimed tokens to
 * LiveData. After each batch it reschedules tickRunnable so refresh runs again just after the
 * claim time while a session is running. mining must be assigned before any request method or
 * handleResponses runs, since each of them reads it.
 */
package com.galvibex.android.app.viewModel

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.ClaimMiningRpcRequest
import com.galvibex.android.app.client.rpc.request.GetMiningRpcRequest
import com.galvibex.android.app.client.rpc.request.MiningGetUpgradesRpcRequest
import com.galvibex.android.app.client.rpc.request.PurchaseMiningBoostRpcRequest
import com.galvibex.android.app.client.rpc.request.StartMiningRpcRequest
import com.galvibex.android.app.client.rpc.request.UpgradeMiningRpcRequest
import com.galvibex.android.app.client.rpc.response.ClaimMiningResponse
import com.galvibex.android.app.client.rpc.response.GetMiningRpcResponse
import com.galvibex.android.app.client.rpc.response.MiningGetUpgradesResponse
import com.galvibex.android.app.exceptions.RpcClientException
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.model.mining.MiningUpgrade
import javax.inject.Inject
import kotlin.math.max

class MiningViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Assigned from outside before the first call and replaced by each response that carries a
     * mining event; every request method reads its id.
     */
    lateinit var mining: Mining
    /**
     * Number of upgrades in the latest list that are supported and can be upgraded; reset and
     * recounted on each upgrades response.
     */
    var availableUpgradeCount = 0
    val startRejected = MutableLiveData<Boolean>()
    val claimedToken = MutableLiveData<VirtualToken>()
    var upgrades: ArrayList<MiningUpgrade> = arrayListOf()
    /**
     * Handler() binds to the Looper of the thread that builds the view model; tickRunnable is
     * posted on it as the refresh timer.
     */
    val handler = Handler()
    val tickRunnable = Runnable { refresh() }
    /**
     * When true, the next GetMining response marks the session ended, moves its tokens into the
     * cumulative total, then clears the flag.
     */
    var sessionEndPending = false

    /**
     * Drops any pending tick so refresh is not called after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        handler.removeCallbacks(tickRunnable)
    }

    companion object {
        /**
         * Shared by every request callback; responses are handled in batch order, so later ones
         * see the state earlier ones left.
         */
        @JvmStatic
        fun handleResponses(model: MiningViewModel, response: ArrayList<Any>) {

            for (res in response) {
                val id = ApiHelper.getResponseId(res)
                when (id) {
                    GetMiningRpcRequest.REQUEST_ID -> {
                        val miningRes = ApiHelper.getResponse(res, GetMiningRpcResponse::class.java)
                        val mining = miningRes.result?.miningEvent
                        // A response without a miningEvent keeps the previous mining.
                        if (mining != null) model.mining = mining
                        if (model.sessionEndPending && model.mining.miningUser != null) {
                            val miningUser = model.mining.miningUser!!
                            miningUser.miningSessionEnded = true
                            val cumulative = miningUser.cumulativeMicroTokenMined
                            val thisSessionMicroToken = miningUser.currentSessionMicroToken
                            // Adds only the part of the session not yet counted: cumulative 1000,
                            // session total 500 and already mined 300 give 1200, and mined becomes
                            // 500, so a second pass would add nothing.
                            miningUser.cumulativeMicroTokenMined =
                                thisSessionMicroToken - miningUser.currentSessionMicroTokenMined + cumulative
                            miningUser.currentSessionMicroTokenMined =
                                miningUser.currentSessionMicroToken
                            model.sessionEndPending = false
                        }
                    }
                    StartMiningRpcRequest.REQUEST_ID -> {
                        val miningRes = ApiHelper.getResponse(res, GetMiningRpcResponse::class.java)
                        // Error code 1082 on the start call is reported through startRejected; any
                        // event in the same response is still applied.
                        if (miningRes.error?.code == 1082)
                            model.startRejected.postValue(true)
                        val mining = miningRes.result?.miningEvent
                        if (mining != null) model.mining = mining
                    }
                    UpgradeMiningRpcRequest.REQUEST_ID -> {
                        val miningRes = ApiHelper.getResponse(res, GetMiningRpcResponse::class.java)
                        val mining = miningRes.result?.miningEvent
                        if (mining != null) model.mining = mining
                    }
                    PurchaseMiningBoostRpcRequest.REQUEST_ID -> {
                        val miningRes = ApiHelper.getResponse(res, GetMiningRpcResponse::class.java)
                        val mining = miningRes.result?.miningEvent
                        if (mining != null) model.mining = mining
                    }
                    MiningGetUpgradesRpcRequest.REQUEST_ID -> {
                        val miningUpRes =
                            ApiHelper.getResponse(res, MiningGetUpgradesResponse::class.java)
                        val newUpgrades = miningUpRes.result?.miningEventUpgrades ?: arrayListOf()
                        // Counting restarts from zero so the figure reflects only this list.
                        model.availableUpgradeCount = 0

                        newUpgrades.forEach {
                            // An upgrade not found in the previous list keeps its own current
                            // level as its old level.
                            it.oldUpgradeLevel = it.currentUpgradeLevel
                            if (it.isSupported && it.canUpgrade()) {
                                model.availableUpgradeCount++
                            }

                            // keep the levels of upgrades already in the previous list
                            model.upgrades.forEach { oldUpgrade ->
                                if (oldUpgrade.id == it.id)
                                    // Clamped at 0: a previous level of -1 gives 0, while previous
                                    // 2 with new 3 leaves old 2 and current 3.
                                    it.oldUpgradeLevel =
                                        max(oldUpgrade.currentUpgradeLevel, 0)
                            }
                        }
                        // Replaced only after the loop, because the loop still reads the previous
                        // list.
                        model.upgrades = newUpgrades
                    }
                    ClaimMiningRpcRequest.REQUEST_ID -> {
                        val claimRes = ApiHelper.getResponse(res, ClaimMiningResponse::class.java)
                        // Posted even when the result is null, so observers may receive null.
                        model.claimedToken.postValue(claimRes.result?.claimedVirtualToken)
                    }
                }
            }

            // Removing first means each pass leaves at most one tick queued, whatever the batch
            // contained.
            model.handler.removeCallbacks(model.tickRunnable)
            // run again two seconds after the claim time while a session is running
            if (model.mining.state == Mining.Companion.State.DURING_MINING_SESSION && model.mining.timeToClaim > 0) {
                // postDelayed takes milliseconds, so timeToClaim is read as milliseconds: 60000
                // schedules refresh at 62000.
                model.handler.postDelayed(
                    model.tickRunnable,
                    model.mining.timeToClaim + 2 * 1000
                )
            }
            // Posted after every batch, including one where no id matched.
            model.loadingState.postValue(false)
        }
    }

    /**
     * Shows loading, then reads the event and its upgrades in one batch; handleResponses clears
     * loading and sets the next tick.
     */
    fun refresh() {
        loadingState.postValue(true)

        val requests = arrayListOf<Any>()

        requests.add(GetMiningRpcRequest(mining.id))
        requests.add(MiningGetUpgradesRpcRequest(mining.id))

        ApiManager.makeApiCall(apiService.batchDifferentRequest(requests), object : ApiManager.SimpleCallback<ArrayList<Any>>() {

            override fun onNext(response: ArrayList<Any>) {
                handleResponses(this@MiningViewModel, response)
            }

            // A failed refresh reschedules from the last known mining so polling keeps going, and
            // clears loading itself because handleResponses does not run.
            override fun onError(t: Throwable) {
                handler.removeCallbacks(tickRunnable)
                if (mining.state == Mining.Companion.State.DURING_MINING_SESSION && mining.timeToClaim > 0) {
                    handler.postDelayed(tickRunnable, mining.timeToClaim + 2 * 1000)
                }
                loadingState.postValue(false)
            }
        })
    }

    /**
     * Claims and starts a new session in one batch; loadingState is not set true here, but
     * handleResponses still posts false afterwards.
     */
    fun claimMining() {
        val requests = arrayListOf<Any>()

        requests.add(ClaimMiningRpcRequest(mining.id))
        requests.add(StartMiningRpcRequest(mining.id))

        ApiManager.makeApiCall(apiService.batchDifferentRequest(requests), object : ApiManager.SimpleCallback<ArrayList<Any>>() {
            override fun onNext(response: ArrayList<Any>) {
                handleResponses(this@MiningViewModel, response)
            }

            override fun onError(t: Throwable) {

            }
        })
    }

    fun startMining() {
        val requests = arrayListOf<Any>()
        requests.add(StartMiningRpcRequest(mining.id))

        ApiManager.makeApiCall(apiService.batchDifferentRequest(requests), object : ApiManager.SimpleCallback<ArrayList<Any>>() {
            override fun onNext(response: ArrayList<Any>) {
                handleResponses(this@MiningViewModel, response)
            }

            override fun onError(t: Throwable) {
                // Rejection code 1082 can arrive here as an RpcClientException or inside a normal
                // response checked by handleResponses; both paths post startRejected.
                if ((t is RpcClientException) && t.code == 1082) {
                    startRejected.postValue(true)
                }
            }
        })
    }

    /**
     * Uses the id of the passed mining, not the stored one; type goes into the request unchanged.
     */
    fun upgradeMining(mining: Mining, type: String) {
        val requests = arrayListOf<Any>()
        requests.add(UpgradeMiningRpcRequest(mining.id, type))

        ApiManager.makeApiCall(apiService.batchDifferentRequest(requests), object : ApiManager.SimpleCallback<ArrayList<Any>>() {
            override fun onNext(response: ArrayList<Any>) {
                handleResponses(this@MiningViewModel, response)
            }

            override fun onError(t: Throwable) {

            }
        })
    }

    /**
     * The boost result comes back as a mining event and is applied like any other update.
     */
    fun purchaseBoost(){
        val requests = arrayListOf<Any>()
        requests.add(PurchaseMiningBoostRpcRequest(mining.id))

        ApiManager.makeApiCall(apiService.batchDifferentRequest(requests), object : ApiManager.SimpleCallback<ArrayList<Any>>() {
            override fun onNext(response: ArrayList<Any>) {
                handleResponses(this@MiningViewModel, response)
            }

            override fun onError(t: Throwable) {

            }
        })
    }
}
