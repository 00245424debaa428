package com.galvibex.android.app.model.mining

import com.galvibex.android.app.model.Token
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.model.luckyGame.Partner
import com.galvibex.android.app.utility.DateUtils
import com.google.gson.annotations.SerializedName

/**
 * A mining event: while a session runs, the user's miner fills with the event's currency at
 * miningRate (micro-tokens an hour) up to the session's amount; the session is then claimed and a
 * new one started, until the event ends or its pool is mined out.
 */
class Mining {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("startTimestamp")
    var startTimestamp: String? = null

    @SerializedName("endTimestamp")
    var endTimestamp: String? = null

    @SerializedName("description")
    var description: String? = null

    /** The event's picture in the mining list. */
    @SerializedName("imageUrl")
    var imageUrl: String? = null

    /** A CODE event stays locked until its unlock code is entered; null for an open event. */
    @SerializedName("entryType")
    var entryType: EntryType? = null

    @SerializedName("currency")
    lateinit var currency: Token

    /** Where a partner's event says how to get its unlock code (a link or a plain text). */
    @SerializedName("codeInfo")
    var codeInfo: String? = null

    /** Micro-tokens mined an hour. */
    @SerializedName("miningRate")
    var miningRate: Long = 0

    /** Null for a claim type this app does not know. */
    @SerializedName("claimType")
    var claimType: ClaimType? = null

    @SerializedName("pool")
    var pool: MiningPool = MiningPool()

    /** Null until the user starts the first session. */
    @SerializedName("miningUser")
    var miningUser: MiningUser? = null

    @SerializedName("activeBoost")
    var activeBoost: MiningBoost? = null

    /** The event shown on the Play tab. */
    @SerializedName("main")
    var main: Boolean = false

    /** How the event's mining rate is raised; CUSTOM events build a village of upgrades. */
    @SerializedName("upgradeType")
    var upgradeType: UpgradeType? = null

    @SerializedName("speed")
    var speed: MiningSpeed = MiningSpeed()

    /** How the session's amount (the storage) is raised. */
    @SerializedName("storage")
    var storage: MiningStorage = MiningStorage()

    /** The price of the next speed upgrade, in micro-tokens of speed.costCurrency. */
    @SerializedName("nextSpeedUpgradePrice")
    var nextSpeedUpgradePrice: Long = 0

    /** The price of the next storage upgrade, in micro-tokens of storage.costCurrency. */
    @SerializedName("nextStorageUpgradePrice")
    var nextStorageUpgradePrice: Long = 0

    /** How many active friends raise the rate at most. */
    @SerializedName("upgradeSpeedCapCount")
    var upgradeSpeedCapCount: Int = 0

    /** What a boost adds to the session's amount, in micro-tokens. */
    @SerializedName("extraStorageCapacity")
    var extraStorageCapacity: Long = 0

    /** How this event's session is boosted: with a rewarded ad or by paying. */
    @SerializedName("booster")
    var booster: MiningBooster = MiningBooster()

    /** The sponsor of the prize pool; null when the event has none. */
    @SerializedName("partner")
    var partner: Partner? = null

    /** The partner's page, opened from the sheet's promo link. */
    @SerializedName("promoUrl")
    var promoUrl: String? = null

    /** The most a user can claim from an automatically claimed event; 0 for no limit. */
    @SerializedName("maxToClaimMicroToken")
    var maxToClaimMicroToken: Long = 0

    /** Micro-tokens mined a second. */
    val speedPerSec: Long
        get() = miningRate / 3600

    /** The hourly rate in whole tokens with the given number of decimals, e.g. "3.60". */
    fun getMiningRateString(decimals: Int = 2): String =
        VirtualToken.getNumberAsAcronym(miningRate, false, decimals, decimals)

    /** The user has claimed all the event allows. */
    fun maxToClaimReached(): Boolean =
        maxToClaimMicroToken > 0 && (miningUser?.cumulativeMicroTokenMined ?: 0L) >= maxToClaimMicroToken

    /** The user has mined the pool's minimum for claiming. */
    fun minToClaimReached(): Boolean =
        (miningUser?.cumulativeMicroTokenMined ?: 0L) >= pool.minToClaimMicroToken

    /** A CODE event the user has not joined yet waits for its unlock code. */
    val isLocked: Boolean
        get() = entryType == EntryType.CODE && miningUser == null

    /** The user takes part in the event. */
    val isJoined: Boolean
        get() = miningUser != null

    val isMaxRateSpeedReached: Boolean
        get() = (miningUser?.countOfSpeedImprovements ?: 0) >= speed.capCount

    /** A session's amount once every storage upgrade is bought. */
    val maxMiningCapacity: Long
        get() = storage.basicCapacityMicroToken + storage.upgradeIncreaseMicroToken * storage.capCount

    val isMaxStorageCapacityReached: Boolean
        get() = (miningUser?.countOfStorageImprovements ?: 0) >= storage.capCount

    fun isBoosterEnabled(): Boolean = booster.isEnabled

    /** A running session without a boost can be boosted. */
    fun canBoost(): Boolean = isBoosterEnabled() && activeBoost == null && state == State.DURING_MINING_SESSION

    /** Milliseconds until the running session can be claimed; 0 once it can. */
    val timeToClaim: Long
        get() = maxOf(0L, DateUtils.getMillisUntil(miningUser?.sessionEndTimestamp))

    val state: State
        get() = when {
            !started() -> State.MINING_NOT_STARTED
            ended() -> State.MINING_ENDED
            isFullyMined() -> State.FULLY_MINED
            miningUser == null -> State.BEFORE_FIRST_MINING_SESSION
            miningUser!!.miningSessionEnded || timeToClaim == 0L -> State.MINING_SESSION_ENDED
            else -> State.DURING_MINING_SESSION
        }

    /** A missing start counts as started. */
    fun started(): Boolean = startTimestamp == null || DateUtils.getMillisUntil(startTimestamp) <= 0

    /** A missing end never ends. */
    fun ended(): Boolean = endTimestamp != null && DateUtils.getMillisUntil(endTimestamp) <= 0

    /** The pool is mined out; a mining without a pool (no total) never is. */
    fun isFullyMined(): Boolean = pool.totalMicroToken > 0 && pool.remainingMicroToken <= 0

    fun isSupported(): Boolean = claimType != null

    /** The event's upgrades are the buildings of a village. */
    fun hasVillage(): Boolean = upgradeType == UpgradeType.CUSTOM

    class MiningSpeed {
        /** The rate before any upgrade, in micro-tokens an hour. */
        @SerializedName("basicSpeedMicroToken")
        var basicSpeedMicroToken: Long = 0

        /** What one upgrade adds to the rate, in micro-tokens an hour. */
        @SerializedName("upgradeIncreaseMicroToken")
        var upgradeIncreaseMicroToken: Long = 0

        /** The currency an upgrade is paid in; null when upgrades are not sold. */
        @SerializedName("costCurrency")
        var costCurrency: Token? = null

        /** How many upgrades can be bought. */
        @SerializedName("capCount")
        var capCount: Int = 0
    }

    class MiningStorage {
        /** A session's amount before any upgrade. */
        @SerializedName("basicCapacityMicroToken")
        var basicCapacityMicroToken: Long = 0

        @SerializedName("upgradeIncreaseMicroToken")
        var upgradeIncreaseMicroToken: Long = 0

        @SerializedName("costCurrency")
        lateinit var costCurrency: Token

        @SerializedName("capCount")
        var capCount: Int = 0
    }

    class MiningPool {
        @SerializedName("totalMicroToken")
        var totalMicroToken: Long = 0

        @SerializedName("remainingMicroToken")
        var remainingMicroToken: Long = 0

        /** What a user must mine before the reward can be claimed. */
        @SerializedName("minToClaimMicroToken")
        var minToClaimMicroToken: Long = 0
    }

    class MiningUser {
        /** What the running session yields once it ends. */
        @SerializedName("currentSessionMicroToken")
        var currentSessionMicroToken: Long = 0

        /** What the running session had mined at checkTimestamp. */
        @SerializedName("currentSessionMicroTokenMined")
        var currentSessionMicroTokenMined: Long = 0

        @SerializedName("cumulativeMicroTokenMined")
        var cumulativeMicroTokenMined: Long = 0

        @SerializedName("checkTimestamp")
        var checkTimestamp: String? = null

        @SerializedName("sessionEndTimestamp")
        var sessionEndTimestamp: String? = null

        @SerializedName("miningSessionEnded")
        var miningSessionEnded: Boolean = false

        /** Invited friends mining now; each raises the rate. */
        @SerializedName("activeMinersCount")
        var activeMinersCount: Int = 0

        @SerializedName("friendsCount")
        var friendsCount: Int = 0

        @SerializedName("countOfSpeedImprovements")
        var countOfSpeedImprovements: Int = 0

        @SerializedName("countOfStorageImprovements")
        var countOfStorageImprovements: Int = 0
    }

    class MiningBoost {
        @SerializedName("multiplier")
        var multiplier: Int = 1

        @SerializedName("endTimestamp")
        var endTimestamp: String? = null
    }

    companion object {
        enum class State {
            MINING_NOT_STARTED,
            BEFORE_FIRST_MINING_SESSION,
            DURING_MINING_SESSION,
            MINING_SESSION_ENDED,
            FULLY_MINED,
            MINING_ENDED
        }

        enum class UpgradeType {
            @SerializedName("none")
            NONE,
            @SerializedName("currencies")
            CURRENCIES,
            @SerializedName("friends")
            FRIENDS,
            @SerializedName("custom")
            CUSTOM
        }

        enum class EntryType {
            @SerializedName("code")
            CODE
        }

        enum class ClaimType {
            @SerializedName("manual")
            MANUAL,
            @SerializedName("automatic_after_session_end")
            AUTOMATIC_AFTER_SESSION_END
        }
    }
}
