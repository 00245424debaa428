/*
 * Loads the play screen's data in one batched JSON-RPC call and keeps the results in public fields
 * for playFragment. requestData builds the batch. It adds mining requests only once an onboarding
 * step is reached, and an upgrades request once a main mining is known. makeApiCalls sends the
 * batch and routes each response by its request id into fields and preferences. A mining-list
 * response can send a second batch through the same callback. After each successful batch the code
 * schedules another requestData for the next added life or the claim time, then notifies
 * playFragment; onCleared drops pending refreshes.
 */
package com.galvibex.android.app.viewModel

import android.os.Handler
import android.text.TextUtils
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.galvibex.android.app.client.rpc.request.ClaimLevelRpcRequest
import com.galvibex.android.app.client.rpc.request.GetCurrentLevelMissionsRpcRequest
import com.galvibex.android.app.client.rpc.request.GetPiggyBankInfoRpcRequest
import com.galvibex.android.app.client.rpc.request.GetProfileCoversRpcRequest
import com.galvibex.android.app.client.rpc.request.GetPromoEventsRpcRequest
import com.galvibex.android.app.client.rpc.request.GetSquadInfoRpcRequest
import com.galvibex.android.app.client.rpc.request.MiningGetAllRpcRequest
import com.galvibex.android.app.client.rpc.request.MiningGetUpgradesRpcRequest
import com.galvibex.android.app.client.rpc.request.PurchaseMiningBoostRpcRequest
import com.galvibex.android.app.client.rpc.request.StartMiningRpcRequest
import com.galvibex.android.app.client.rpc.response.ClaimLevelRpcResponse
import com.galvibex.android.app.client.rpc.response.GetCurrentLevelMissionsRpcResponse
import com.galvibex.android.app.client.rpc.response.GetMiningRpcResponse
import com.galvibex.android.app.client.rpc.response.GetProfileCoversRpcResponse
import com.galvibex.android.app.client.rpc.response.GetPromoEventsRpcResponse
import com.galvibex.android.app.client.rpc.response.GetSquadInfoRpcResponse
import com.galvibex.android.app.client.rpc.response.MiningGetAllRpcResponse
import com.galvibex.android.app.client.rpc.response.MiningGetUpgradesResponse
import com.galvibex.android.app.client.rpc.response.PiggyBankRpcResponse
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.model.AssetPack
import com.galvibex.android.app.model.Avatar
import com.galvibex.android.app.model.LevelMission
import com.galvibex.android.app.model.Lives
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.Pagination
import com.galvibex.android.app.model.PiggyBankSettings
import com.galvibex.android.app.model.PromoEvent
import com.galvibex.android.app.model.Reward
import com.galvibex.android.app.model.Streak
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.model.mining.Mining.Companion.State.BEFORE_FIRST_MINING_SESSION
import com.galvibex.android.app.model.mining.Mining.Companion.State.DURING_MINING_SESSION
import com.galvibex.android.app.model.mining.MiningUpgrade
import com.galvibex.android.app.ui.fragment.PlayFragment
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.utility.game.AdGameHelper
import javax.inject.Inject
import kotlin.math.min

class PlayViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Callback contract. In the code below, loaded and levelClaimed are called on playFragment
     * directly rather than through this type.
     */
    interface PlayCallback {
        fun loaded()
        fun levelClaimed(reward: ArrayList<VirtualToken>, claimedLevel: Int? = null)
    }


    /**
     * Lives, streak and game are replaced from each level-missions response. They stay null until
     * the first one arrives.
     */
    var lives: Lives? = null
    var streak: Streak? = null
    var game: NewGame? = null
    /**
     * Replaced on every level-missions response, sorted by missionOrder and ending with one
     * synthetic reward entry, so after a load it has at least one element.
     */
    var levelMissions = ArrayList<LevelMission>()
    var levelClaimAvailable: Boolean = false
    var playFragment: PlayFragment? = null
    var levelRewardPack: AssetPack? = null
    var levelRewardToken: VirtualToken? = null
    var reward = Reward()
    /**
     * True from requestData until the batch succeeds or fails. On success it is cleared only after
     * playFragment.loaded() has run.
     */
    var loading = false
    var piggyBankSettings: PiggyBankSettings? = null
    /**
     * Ticket count from the piggy bank response, capped at piggyBankCapacity.
     */
    var piggyBankAvailableTickets = 0
    val avatars = ArrayList<Avatar>()
    /**
     * Holds only events whose isSupported() returned true in the latest mining list.
     */
    val miningEvents = ArrayList<Mining>()
    /**
     * Set only when exactly one supported main event has the CUSTOM upgrade type. Also replaced by
     * start-mining and boost responses.
     */
    var mainMining: Mining? = null
    var miningUpgrades = ArrayList<MiningUpgrade>()
    val adGameHelper = AdGameHelper()

    /**
     * Number of supported upgrades that can be upgraded, counted from the latest upgrades
     * response.
     */
    var upgradableCount = 0

    /**
     * The no-argument Handler posts to the looper of the thread that constructs the view model, so
     * both refreshes run there.
     */
    private val handler = Handler()
    /**
     * Both runnables do the same thing, but as separate objects each can be cancelled with
     * removeCallbacks without touching the other.
     */
    private val refreshRunnable = Runnable { requestData() }
    private val livesRunnable = Runnable { requestData() }

    /**
     * First unfinished mission in list order (the sorted order after a load), or null when every
     * entry is finished.
     */
    val currentMission: LevelMission?
        get() {
        for (mission in levelMissions) {
            if (!mission.finished) return mission
        }
        return null
    }

    fun requestData() {
        loading = true
        // Squad ticket rewards are written into a fresh Reward on each request, so values from an
        // older load do not carry over.
        reward = Reward()

        val requests = ArrayList<BaseJsonRpcRequest>()
        requests.add(GetPiggyBankInfoRpcRequest())
        requests.add(GetPromoEventsRpcRequest())
        requests.add(GetSquadInfoRpcRequest())
        requests.add(GetCurrentLevelMissionsRpcRequest())

        // The threshold comes from remote config and defaults to 3. Mining events are fetched only
        // after that mission step is reached.
        val minMiningForOnboarding = RemoteConfig.getIntValue("app_onboarding_mining", 3)
        val shouldRequestMinings = PrefsUtils.isMissionStepReached(minMiningForOnboarding, false)
        if (shouldRequestMinings) {
            requests.add(MiningGetAllRpcRequest(Pagination(100, 0)))
        }

        // On the first load mainMining is still null, so upgrades come only from the follow-up
        // batch in the mining-list branch.
        mainMining?.let {
            requests.add(MiningGetUpgradesRpcRequest(it.id))
        }

        makeApiCalls(requests)
    }

    fun makeApiCalls(requests: ArrayList<BaseJsonRpcRequest>) {
        ApiManager.makeApiCall(
            apiService.batchDifferentRequest(requests),
            object : ApiManager.SimpleCallback<ArrayList<Any>>() {
                override fun onNext(response: ArrayList<Any>) {
                    // Responses are matched by id rather than by position, so their order in the
                    // batch does not matter. Items with unknown ids are ignored.
                    for (item in response) {
                        val id = ApiHelper.getResponseId(item)
                        if (id == GetPiggyBankInfoRpcRequest.REQUEST_ID) {
                            val responseType = ApiHelper.getResponse(item, PiggyBankRpcResponse::class.java)
                            if (responseType.error == null && responseType.result != null) {
                                // When the piggy bank is disabled, or the call fails, the previous
                                // settings and ticket count are left as they were.
                                if (responseType.result!!.settings.appPiggyBankEnabled) {
                                    piggyBankSettings = responseType.result!!.settings
                                    // Caps the stored tickets at capacity. For example, 12 tickets
                                    // with capacity 10 gives 10, and the settings object is then
                                    // given the same 10.
                                    piggyBankAvailableTickets = min(responseType.result!!.piggyBankTickets, piggyBankSettings!!.piggyBankCapacity)
                                    piggyBankSettings?.let { it.piggyBankTickets = piggyBankAvailableTickets }
                                }
                            }
                        } else if (id == GetPromoEventsRpcRequest.REQUEST_ID) {
                            val responseType = ApiHelper.getResponse(item, GetPromoEventsRpcResponse::class.java)
                            // reset prefs on an answer, also one with no events; a failed call keeps them
                            if (responseType.result != null) {
                                PrefsUtils.putStringPref("promo_event_wof", "")
                                PrefsUtils.putStringPref("promo_event_referral", "")
                                PrefsUtils.putStringPref("promo_event_RAFFLES", "")
                                PrefsUtils.putStringPref("promo_event_lotto", "")
                                PrefsUtils.putStringPref("promo_event_weekly_draw", "")
                                PrefsUtils.putStringPref("promo_event_daily_leaderboard", "")
                            }
                            // Only events with a non-empty message write a pref. Types outside the
                            // six handled ones are skipped.
                            if (responseType.promoEvents.isNotEmpty()) {
                                val promoEvents = responseType.promoEvents
                                for (promoEvent in promoEvents) {
                                    if (!TextUtils.isEmpty(promoEvent.promoMessage)) {
                                        when (promoEvent.promoType) {
                                            PromoEvent.Type.WHEEL_OF_FORTUNE -> PrefsUtils.putStringPref("promo_event_wof", promoEvent.promoMessage)
                                            PromoEvent.Type.REFERRAL -> PrefsUtils.putStringPref("promo_event_referral", promoEvent.promoMessage)
                                            PromoEvent.Type.LUCKY_GAMES -> PrefsUtils.putStringPref("promo_event_RAFFLES", promoEvent.promoMessage)
                                            PromoEvent.Type.LOTTO -> PrefsUtils.putStringPref("promo_event_lotto", promoEvent.promoMessage)
                                            PromoEvent.Type.WEEKLY_CONTEST_DRAW -> PrefsUtils.putStringPref("promo_event_weekly_draw", promoEvent.promoMessage)
                                            PromoEvent.Type.DAILY_LEADERBOARD -> PrefsUtils.putStringPref("promo_event_daily_leaderboard", promoEvent.promoMessage)
                                            else -> {
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (id == GetCurrentLevelMissionsRpcRequest.REQUEST_ID) {
                            val responseType = ApiHelper.getResponse(item, GetCurrentLevelMissionsRpcResponse::class.java)
                            if (responseType.result != null) {
                                game = responseType.result!!.game
                                levelMissions = responseType.result!!.levelMissions
                                // Missions are sorted by missionOrder because the reward entry
                                // below takes the next order number and is placed last.
                                if (levelMissions.size > 1) {
                                    levelMissions.sortBy { mission -> mission.missionOrder }
                                }
                                // A synthetic reward entry is appended after the real missions.
                                // With 3 missions it gets missionOrder 4, and its overall order is
                                // one past the last mission's. With no missions the default
                                // overall order is kept.
                                val rewardMission = LevelMission()
                                rewardMission.setIsReward()
                                rewardMission.missionOrder = levelMissions.size + 1
                                levelMissions.lastOrNull()?.let { last -> rewardMission.overallMissionOrder = last.overallMissionOrder + 1 }
                                levelMissions.add(rewardMission)
                                levelClaimAvailable = responseType.result!!.levelClaimAvailable
                                levelRewardPack = responseType.result!!.levelReward.assetPack
                                levelRewardToken = responseType.result!!.levelReward.virtualToken
                                lives = responseType.result!!.lives
                                streak = responseType.result!!.streak
                                lives?.let {
                                    // A refresh is scheduled only when a next-life timestamp is
                                    // set and still in the future.
                                    if (!TextUtils.isEmpty(it.nextLiveAddedTimestamp) &&
                                        DateUtils.getMillisUntilEnd(it.nextLiveAddedTimestamp) > 0
                                    ) {
                                        // Removing first leaves at most one pending lives refresh.
                                        // The extra 5000 ms means 60000 ms left gives a refresh
                                        // after 65000 ms.
                                        handler.removeCallbacks(livesRunnable)
                                        handler.postDelayed(livesRunnable, DateUtils.getMillisUntilEnd(lives!!.nextLiveAddedTimestamp) + 5000)
                                    }
                                    // Stores -1 while unlimited lives are active, otherwise the
                                    // actual number of lives.
                                    prefsHelper.saveInt(if (it.unlimitedLivesActive) -1 else it.numberOfLives, "pref_user_lives")
                                }
                            }
                        } else if (id == ClaimLevelRpcRequest.REQUEST_ID) {
                            val responseType = ApiHelper.getResponse(item, ClaimLevelRpcResponse::class.java)
                            if (responseType.result != null) {
                                // Passes only the reward tokens; the claimedLevel argument keeps
                                // its null default.
                                playFragment?.levelClaimed(responseType.result!!.reward.rewardVirtualTokens)
                            }
                        } else if (id == GetSquadInfoRpcRequest.REQUEST_ID) {
                            val responseType = ApiHelper.getResponse(item, GetSquadInfoRpcResponse::class.java)
                            // A missing result resets the squad ticket reward to 0.
                            reward.tickets = responseType.result?.ticketsReward ?: 0
                        } else if (id == MiningGetAllRpcRequest.REQUEST_ID) {
                            val responseType = ApiHelper.getResponse(item, MiningGetAllRpcResponse::class.java)
                            if (responseType.result != null) {
                                miningEvents.clear()
                                for (model in responseType.result!!.miningEventsList) {
                                    if (model.isSupported()) miningEvents.add(model)
                                }

                                // mainMining is cleared before it is picked, so a list without a
                                // usable main event leaves it null.
                                mainMining = null
                                val customEventsSupported = miningEvents.filter { it.main && it.isSupported() }

                                // singleOrNull gives null for both zero and several matches. Two
                                // supported main CUSTOM events therefore leave mainMining null.
                                val customMining = customEventsSupported.singleOrNull { it.upgradeType == Mining.Companion.UpgradeType.CUSTOM }
                                if (customMining != null) {
                                    mainMining = customMining
                                }

                                val requests = ArrayList<BaseJsonRpcRequest>()
                                // Mining is started automatically only before the first session,
                                // and only if the basic speed is above 0.
                                if (mainMining?.state == BEFORE_FIRST_MINING_SESSION && (mainMining?.speed?.basicSpeedMicroToken
                                        ?: 0L) > 0
                                ) {
                                    requests.add(StartMiningRpcRequest(mainMining?.id ?: 0))
                                }

                                // Upgrades are fetched here only while none are held yet. Later
                                // refreshes fetch them through requestData.
                                if (mainMining?.hasVillage() == true && miningUpgrades.isEmpty()) {
                                    requests.add(MiningGetUpgradesRpcRequest(mainMining!!.id))
                                }

                                if (requests.isNotEmpty()) {
                                    // The follow-up batch goes through this same callback. When it
                                    // completes, the refresh is rescheduled, loaded() is called
                                    // again and loading is cleared again.
                                    makeApiCalls(requests)
                                }
                            }
                        } else if (id == GetProfileCoversRpcRequest.REQUEST_ID) {
                            val responseType = ApiHelper.getResponse(item, GetProfileCoversRpcResponse::class.java)
                            // The list is emptied even when the response has no result, so a
                            // failed covers call leaves no avatars.
                            avatars.clear()
                            if (responseType.result != null) {
                                responseType.result?.profileCovers?.let { profileCovers ->
                                    for (cover in profileCovers) {
                                        avatars.add(Avatar(cover.picture))
                                    }
                                }
                            }
                        } else if (id == PurchaseMiningBoostRpcRequest.REQUEST_ID) {
                            val responseType = ApiHelper.getResponse(item, GetMiningRpcResponse::class.java)
                            if (responseType.result?.miningEvent != null) {
                                // Replaces the main mining with the event returned by the boost
                                // purchase.
                                mainMining = responseType.result?.miningEvent!!
                            }
                        } else if (id == MiningGetUpgradesRpcRequest.REQUEST_ID) {
                            val responseType = ApiHelper.getResponse(item, MiningGetUpgradesResponse::class.java)
                            // A missing result counts as an empty list, which sets upgradableCount
                            // to 0 and clears miningUpgrades.
                            val upgrades = responseType.result?.miningEventUpgrades ?: arrayListOf()
                            upgradableCount = 0
                            for (upgrade in upgrades) {
                                // Stays -1 when no upgrade with the same id was held before.
                                upgrade.oldUpgradeLevel = -1
                                if (upgrade.isSupported && upgrade.canUpgrade()) {
                                    upgradableCount++
                                }

                                // carry over the level known before this refresh
                                for (oldUpgrade in miningUpgrades) {
                                    if (oldUpgrade.id == upgrade.id) upgrade.oldUpgradeLevel = oldUpgrade.currentUpgradeLevel
                                }
                            }
                            // The new list replaces the old one only after the loop, because the
                            // loop reads the old levels from it.
                            miningUpgrades = upgrades
                        } else if (id == StartMiningRpcRequest.REQUEST_ID) {
                            val responseType = ApiHelper.getResponse(item, GetMiningRpcResponse::class.java)
                            if (responseType.result?.miningEvent != null) {
                                // Replaces the main mining with the started session returned by
                                // the server.
                                mainMining = responseType.result?.miningEvent!!
                            }
                        }
                    }

                    // Cancelling first leaves at most one pending claim refresh. None is scheduled
                    // unless a session is running with time left to claim.
                    handler.removeCallbacks(refreshRunnable)
                    if (mainMining?.state == DURING_MINING_SESSION && (mainMining?.timeToClaim ?: 0L) > 0) {
                        // timeToClaim is passed to postDelayed as milliseconds, plus a 2000 ms
                        // margin. For example, 30000 gives a refresh after 32000.
                        handler.postDelayed(refreshRunnable, mainMining?.timeToClaim!! + 2000)
                    }

                    // The fragment is notified while loading is still true, so code inside
                    // loaded() still sees loading as true.
                    playFragment?.loaded()
                    loading = false
                }

                override fun onError(t: Throwable) {
                    // A failure shows a toast and leaves all fields and scheduled refreshes as
                    // they were; playFragment is not notified.
                    MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
                    loading = false
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Passing null removes every pending runnable, so neither refresh runs after the view
        // model is cleared.
        handler.removeCallbacksAndMessages(null)
    }

}
