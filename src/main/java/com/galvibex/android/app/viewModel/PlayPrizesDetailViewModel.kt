/*
 * Gathers the data for the play prizes detail screen in one batched call. fetchData resets the
 * per-fetch lists and reward, then sends piggy bank, promo event, user, squad, levels and trending
 * games requests, plus the last played game when one is stored. The callback handles each answer
 * by response id, filling fields on this view model and writing prefs and the logged in user. It
 * then calls loaded() on fragment and clears loading. Answers that lack a result mostly leave the
 * previous field values in place.
 */
package com.galvibex.android.app.viewModel

import android.text.TextUtils
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetGameRpcRequest
import com.galvibex.android.app.client.rpc.request.GetGamesRpcRequest
import com.galvibex.android.app.client.rpc.request.GetLevelsAndTiersRpcRequest
import com.galvibex.android.app.client.rpc.request.GetPiggyBankInfoRpcRequest
import com.galvibex.android.app.client.rpc.request.GetPromoEventsRpcRequest
import com.galvibex.android.app.client.rpc.request.GetSquadInfoRpcRequest
import com.galvibex.android.app.client.rpc.request.GetUserRpcRequest
import com.galvibex.android.app.client.rpc.response.GetGameRpcResponse
import com.galvibex.android.app.client.rpc.response.GetGamesRpcResponse
import com.galvibex.android.app.client.rpc.response.GetLevelsAndTiersRpcResponse
import com.galvibex.android.app.client.rpc.response.GetPromoEventsRpcResponse
import com.galvibex.android.app.client.rpc.response.GetSquadInfoRpcResponse
import com.galvibex.android.app.client.rpc.response.GetUserRpcResponse
import com.galvibex.android.app.client.rpc.response.PiggyBankRpcResponse
import com.galvibex.android.app.common.Level
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.Pagination
import com.galvibex.android.app.model.PiggyBankSettings
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.PromoEvent
import com.galvibex.android.app.model.Reward
import com.galvibex.android.app.model.UnlockLevel
import com.galvibex.android.app.ui.fragment.PlayPrizesDetailFragment
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.utility.game.AdGameHelper
import javax.inject.Inject

class PlayPrizesDetailViewModel @Inject constructor() : BaseViewModel() {
    /**
     * The level entry matching the logged in user's level, or null if none matched in the last
     * levels answer.
     */
    var level: Level? = null
    var unlockLevel: UnlockLevel? = null
    /**
     * Passed as the second Pagination argument of the games request; nothing here changes it.
     */
    var offset: Int = 0
    /**
     * Set only from a last-game answer whose game has mini missions.
     */
    var lastPlayedGame: NewGame? = null
    /**
     * Notified through loaded() after a successful batch; may be null, which skips the
     * notification.
     */
    var fragment: PlayPrizesDetailFragment? = null
    /**
     * Set true when fetchData starts and false after either callback; fetchData does not check it
     * before sending.
     */
    var loading = false
    var piggyBankSettings: PiggyBankSettings? = null
    /**
     * The ticket count capped at the piggy bank capacity; it is only updated while the piggy bank
     * is enabled.
     */
    var piggyBankAvailable: Int = 0
    /**
     * The user's gameplay count from the last user answer, or 0 when the nested data is null.
     */
    var gameplays = 0

    /**
     * Passed as the first Pagination argument of the trending games request.
     */
    val firstPage = 1

    init {
        // Only constructed, the instance is not kept
        AdGameHelper()
    }

    /**
     * Replaced as a whole by a non-empty promo answer, never merged.
     */
    var promoEvents = ArrayList<PromoEvent>()

    /**
     * The trending games that carry mini missions, rebuilt on each fetch.
     */
    val miniMissionGames = ArrayList<NewGame>()

    init {
        // Only constructed, the instance is not kept
        Reward()
    }

    /**
     * Recreated on each fetch; only tickets is filled, from the squad answer.
     */
    var reward = Reward()

    /**
     * A single loaded() hook; fetchData's callback calls loaded() on fragment once every answer
     * has been handled.
     */
    interface PlayCallback {
        fun loaded()
    }


    fun fetchData() {
        loading = true

        // Cleared and replaced before sending, so during the call they read as empty. The answer
        // then fills them fresh instead of appending to the last fetch.
        miniMissionGames.clear()
        reward = Reward()

        val requests = ArrayList<Any>()
        requests.add(GetPiggyBankInfoRpcRequest())
        requests.add(GetPromoEventsRpcRequest())
        requests.add(GetUserRpcRequest())
        requests.add(GetSquadInfoRpcRequest())
        requests.add(GetLevelsAndTiersRpcRequest())

        // A missing key gives -1, so the last-game request is only added for a stored id of 0 or
        // more.
        val lastGameId = prefsHelper.prefs.getInt("pref_last_played_game", -1)
        if (lastGameId >= 0) {
            requests.add(GetGameRpcRequest(prefsHelper.getInt("pref_last_played_game")))
        }

        // The games request is added last; only games that carry mini missions are asked for and
        // kept.
        requests.add(GetGamesRpcRequest(Pagination(firstPage, offset), null,
                GetGamesRpcRequest.TRENDING, null, true))

        ApiManager.makeApiCall(apiService.batchDifferentRequest(requests), object : ApiManager.SimpleCallback<ArrayList<Any>>() {
            override fun onNext(response: ArrayList<Any>) {
                for (respItem in response) {
                    val id = ApiHelper.getResponseId(respItem)
                    when (id) {
                        GetPiggyBankInfoRpcRequest.REQUEST_ID -> {
                            val res = ApiHelper.getResponse(respItem, PiggyBankRpcResponse::class.java)
                            // Both checks are needed: a response with an error, or with no result,
                            // leaves the earlier piggy bank values untouched.
                            if (res.error == null && res.result != null) {
                                // When the piggy bank is disabled, previous settings and
                                // availability are kept rather than cleared.
                                if (res.result!!.settings.appPiggyBankEnabled) {
                                    piggyBankSettings = res.result!!.settings
                                    // For example, 120 tickets with a capacity of 100 gives 100.
                                    // The capped count is then written back into the stored
                                    // settings.
                                    piggyBankAvailable = Math.min(res.result!!.piggyBankTickets, piggyBankSettings!!.piggyBankCapacity)
                                    piggyBankSettings?.piggyBankTickets = piggyBankAvailable
                                }
                            }
                        }
                        GetGamesRpcRequest.REQUEST_ID -> {
                            val res = ApiHelper.getResponse(respItem, GetGamesRpcResponse::class.java)
                            // Only games with mini missions are kept. Because the list was cleared
                            // at fetch start, it ends up holding just this answer's matches.
                            if (res.result != null && res.result!!.games.isNotEmpty()) {
                                res.result!!.games.forEach { game ->
                                    if (game.currentMiniMissions != null) {
                                        miniMissionGames.add(game)
                                    }
                                }
                            }
                        }
                        GetPromoEventsRpcRequest.REQUEST_ID -> {
                            val res = ApiHelper.getResponse(respItem, GetPromoEventsRpcResponse::class.java)
                            // Every promo message key is blanked first on an answer, so a type
                            // missing from it, or an answer with no events, does not keep an old
                            // message; a failed call keeps them. Events with an empty message also
                            // leave their key blank.
                            if (res.result != null) {
                                PrefsUtils.putStringPref("promo_event_wof", "")
                                PrefsUtils.putStringPref("promo_event_referral", "")
                                PrefsUtils.putStringPref("promo_event_RAFFLES", "")
                                PrefsUtils.putStringPref("promo_event_lotto", "")
                                PrefsUtils.putStringPref("promo_event_weekly_draw", "")
                                PrefsUtils.putStringPref("promo_event_daily_leaderboard", "")
                            }
                            // An empty list leaves promoEvents untouched.
                            if (res.promoEvents.isNotEmpty()) {
                                // The events are stored only when the list is non-empty; a type
                                // outside the six below stores no message.
                                this@PlayPrizesDetailViewModel.promoEvents = res.promoEvents

                                for (event in res.promoEvents) {
                                    if (!TextUtils.isEmpty(event.promoMessage)) {
                                        when (event.promoType) {
                                            PromoEvent.Type.WHEEL_OF_FORTUNE -> PrefsUtils.putStringPref("promo_event_wof", event.promoMessage)
                                            PromoEvent.Type.REFERRAL -> PrefsUtils.putStringPref("promo_event_referral", event.promoMessage)
                                            PromoEvent.Type.LUCKY_GAMES -> PrefsUtils.putStringPref("promo_event_RAFFLES", event.promoMessage)
                                            PromoEvent.Type.LOTTO -> PrefsUtils.putStringPref("promo_event_lotto", event.promoMessage)
                                            PromoEvent.Type.WEEKLY_CONTEST_DRAW -> PrefsUtils.putStringPref("promo_event_weekly_draw", event.promoMessage)
                                            PromoEvent.Type.DAILY_LEADERBOARD -> PrefsUtils.putStringPref("promo_event_daily_leaderboard", event.promoMessage)
                                            else -> {
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        GetSquadInfoRpcRequest.REQUEST_ID -> {
                            val res = ApiHelper.getResponse(respItem, GetSquadInfoRpcResponse::class.java)
                            // A missing result sets tickets to 0 explicitly.
                            reward.tickets = res.result?.ticketsReward ?: 0
                        }
                        "GET_USER" -> {
                            val res = ApiHelper.getResponse(respItem, GetUserRpcResponse::class.java)
                            // A present user result saves the level and experience to prefs and
                            // becomes the logged in user. The levels branch below reads that user.
                            if (res.result != null) {
                                val profile = Profile(res.result)
                                gameplays = res.result?.gamee?.gameplays ?: 0
                                prefsHelper.saveInt(profile.level, "pref_user_level")
                                prefsHelper.saveInt(profile.experience, "pref_user_exp")
                                Profile.setLoggedInUser(profile)
                            }
                        }
                        "GET_GAME" -> {
                            val res = ApiHelper.getResponse(respItem, GetGameRpcResponse::class.java)
                            // A game without mini missions, or no result, leaves lastPlayedGame at
                            // its previous value.
                            if (res.result?.game?.currentMiniMissions != null) {
                                lastPlayedGame = res.result!!.game
                            }
                        }
                        GetLevelsAndTiersRpcRequest.REQUEST_ID -> {
                            val res = ApiHelper.getResponse(respItem, GetLevelsAndTiersRpcResponse::class.java)
                            if (res.result != null) {
                                unlockLevel = res.result!!.unlockLevel
                                // This is matched against Profile.getLoggedInUser(). The GET_USER
                                // branch updates that user in this same loop, but only if its
                                // answer comes earlier in the response list. The result is null
                                // when no level matches.
                                this@PlayPrizesDetailViewModel.level = res.result!!.levels.firstOrNull {
                                    Profile.getLoggedInUser()?.level == it.getLevel()
                                }
                                // The levels and unlock level are also handed to Level, so they
                                // are available beyond this view model.
                                Level.setLevels(res.result!!.levels, prefsHelper)
                                Level.setUnlockLevels(unlockLevel)
                            }
                        }
                    }
                }

                // Runs after the whole loop, so the fragment sees every field from this batch
                // already filled.
                fragment?.loaded()
                loading = false
            }


            // On failure the fragment is not notified. The cleared mini mission list and fresh
            // reward from fetchData stay as they are.
            override fun onError(t: Throwable) {
                MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
                loading = false
            }

        })
    }
}
