/*
 * Builds the JSON-RPC request "ad.saveAction" that reports one ad event. The caller fills a
 * DataModel, the constructor copies it into an AdSaveActionParams that becomes the request's
 * params, and the params' init adds the platform and the ads-disabled flag. The setters change
 * those params after construction, so they only affect what is sent if called before the request
 * is serialized. The companion holds the string values callers pass as action, type, place and
 * network.
 */
package com.galvibex.android.app.client.rpc.request

import com.galvibex.android.app.utility.Utility
import com.google.gson.annotations.SerializedName

/**
 * Each DataModel field maps to the params field of the same name except tickets, which becomes
 * ticketsCount; nullable values are passed through unchanged, including null.
 */
class AdSaveActionRpcRequest(model: DataModel) :
    BaseJsonRpcRequest(
        params = AdSaveActionParams(
            gameId = model.gameId,
            adAction = model.adAction,
            adType = model.adType,
            adPlace = model.adPlace,
            adNetwork = model.adNetwork,
            ticketsCount = model.tickets,
            ticketMultiplier = model.ticketMultiplier,
            adUnavailable = model.adUnavailable,
            miningEventId = model.miningEventId,
            uuid = model.uuid,
            multiplier = model.multiplier,
            adRevenue = model.adRevenue,
            adEcpm = model.adEcpm
        ),
        id = REQUEST_ID
    ) {

    companion object {
        /**
         * Used as the JSON-RPC id of every instance and read when each request is constructed, so
         * reassigning this var only changes requests built afterwards.
         */
        var REQUEST_ID = "AdSaveActionRpcRequest"

        /**
         * Values for adAction; setAction can replace the one chosen at construction.
         */
        var AD_ACTION_VIEW = "view"
        var AD_ACTION_CLICK = "click"
        var AD_ACTION_REQUEST = "request"
        var AD_ACTION_DOUBLE = "view_to_get_double_tickets"
        var AD_ACTION_EXTRA_TICKETS = "view_to_get_extra_tickets"
        var AD_ACTION_EXTRA_QUESTS = "view_to_get_extra_quests"
        var AD_ACTION_RESET_LOTTO = "view_to_reset_lotto"
        var AD_ACTION_ENTER_LOTTO = "view_to_enter_lotto"
        var AD_GET_PIGGY_TICKETS = "view_to_get_piggy_tickets"
        var AD_GET_EXTRA_LIFE = "view_to_get_extra_life"
        var AD_GET_GET_MINING_BOOSTER = "view_to_get_mining_booster"
        var AD_GET_SPIN_LUCKY_GAME = "view_to_spin_lucky_game"

        var AD_VIEW_TO_GET_DOUBLE_IN_GAME_REWARDS = "view_to_get_double_in_game_rewards"

        /**
         * Values for adType.
         */
        var AD_TYPE_REWARDED = "rewarded"
        var AD_TYPE_INTERESTITIAL = "interstitial"

        var AD_GAME_EXTRA_LIFE = "game-extra-life"

        /**
         * Values for adPlace, telling where in the app the ad was shown.
         */
        var AD_PLACE_IN_GAME = "in-game"
        var AD_PLACE_LEVEL_UP = "level-up"
        var AD_PLACE_SQUAD_REWARD = "squad-reward"
        var AD_PLACE_OFFLINE_BONUS = "offline-bonus"
        var AD_PLACE_DAILY_REWARD = "daily-reward"
        var AD_PLACE_DASHBOARD = "dashboard"
        var AD_PLACE_GAME_OVER = "game-over"
        var AD_PLACE_LOTTO = "lotto"
        var AD_PLACE_PIGGY_BANK = "piggy-bank"
        var AD_PLACE_LEADERBOARD = "leader-board"
        var AD_PLACE_RAFFLE_CLAIM = "raffle-claim"
        var AD_PLACE_LOTTO_CLAIM = "lotto-claim"
        var AD_PLACE_LEVEL_MISSION_REWARD = "level-mission-reward"
        var AD_PLACE_LEVEL_REWARD = "level-reward"
        var AD_PLACE_LIVES_DIALOG = "no-lives"
        var AD_PLACE_MINING = "mining"

        var AD_MINI_MISSION = "mission-mini-mission"
        var AD_REPETITIVE_GAMEPLAY = "mission-repetitive-gameplay"
        var AD_QUEST = "mission-daily-challenge"
        var MISSION_ALL_DONE = "mission-all-done"
        var LOTTO_CLAIM = "lotto-claim"
        var ACHIEVEMENT = "achievement"

        /**
         * Values for adNetwork, which setNetwork can also overwrite.
         */
        var AD_NETWORK_IRON_SOURCE = "ironSource"
        var AD_NETWORK_X3M = "X3M"

        var AD_PLACE_APP_RETURN = "app-return"

        /**
         * Only tickets and ticketMultiplier lack defaults, so a caller must choose them; the other
         * optional fields default to false or null.
         */
        class DataModel(var gameId: Int?,
            var adAction: String?,
            var adType: String?,
            var adPlace: String?,
            var adNetwork: String?,
            var tickets: Int,
            var ticketMultiplier: Float,
            var adUnavailable: Boolean = false,
            var miningEventId: Int? = null,
            var uuid: String? = null,
            var multiplier: Int? = null,
            var adRevenue: Float? = null,
            var adEcpm: Float? = null)
    }

    /**
     * Names the remote procedure this request calls, independent of REQUEST_ID.
     */
    override fun getMethod(): String = "ad.saveAction"

    /**
     * The cast relies on params still being the AdSaveActionParams passed by the constructor; any
     * other type throws ClassCastException.
     */
    fun setAction(action: String) {
        (params as AdSaveActionParams).adAction = action
    }

    /**
     * Same cast as setAction; lets the caller report, after construction, that no ad could be
     * shown.
     */
    fun setAdUnavailable(adUnavailable: Boolean) {
        (params as AdSaveActionParams).adUnavailable = adUnavailable
    }

    /**
     * Same cast as setAction; sets the network once it is known.
     */
    fun setNetwork(network: String){
        (params as AdSaveActionParams).adNetwork = network
    }

    /**
     * These defaults apply only when the params are built directly; the request constructor passes
     * every argument, so for example the 2.0f ticketMultiplier never takes effect on that path.
     */
    class AdSaveActionParams(gameId: Int? = null,
                             adAction: String? = null,
                             adType: String? = null,
                             adPlace: String? = null,
                             adNetwork: String? = null,
                             ticketsCount: Int = 0,
                             ticketMultiplier: Float = 2.0f,
                             adUnavailable: Boolean = false,
                             miningEventId: Int? = null,
                             uuid: String? = null,
                             multiplier: Int? = null,
                             adRevenue: Float? = null,
                             adEcpm: Float? = null) :
            BaseJsonRpcRequest.Params() {

        @SerializedName("gameId")
        var gameId: Int? = gameId

        @SerializedName("adAction")
        var adAction: String? = adAction

        @SerializedName("adType")
        var adType: String? = adType

        @SerializedName("adPlace")
        var adPlace: String? = adPlace

        @SerializedName("adNetwork")
        var adNetwork: String? = adNetwork

        @SerializedName("ticketsCount")
        var ticketsCount: Int = ticketsCount

        @SerializedName("ticketMultiplier")
        var ticketMultiplier: Float = ticketMultiplier

        @SerializedName("adUnavailable")
        var adUnavailable: Boolean = adUnavailable

        @SerializedName("miningEventId")
        var miningEventId: Int? = miningEventId

        @SerializedName("uuid")
        var uuid: String? = uuid

        @SerializedName("multiplier")
        var multiplier: Int? = multiplier

        @SerializedName("adRevenue")
        var adRevenue: Float? = adRevenue

        @SerializedName("adEcpm")
        var adEcpm: Float? = adEcpm

        /**
         * Has no constructor parameter; always set in init below.
         */
        @SerializedName("platform")
        var platform: String

        @SerializedName("adDisabled")
        var adDisabled: Boolean

        init {
            this.platform = "app-android"
            // Read once when the params are created, so a later change to the ads setting is not
            // reflected in an already built request.
            this.adDisabled = Utility.areAdsDisabled()
        }
    }
}
