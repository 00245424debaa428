package com.galvibex.android.app.model.mining

import com.google.gson.annotations.SerializedName

/**
 * What a mining upgrade needs before it can be bought: a premium pass, a number of invited
 * friends or a level of another upgrade.
 */
class MiningUpgradeUnlockCondition {
    @SerializedName("type")
    var type: Type? = null

    /** Null when the server does not say; only false locks the upgrade. */
    @SerializedName("unlocked")
    var unlocked: Boolean? = null

    @SerializedName("currentFriendCount")
    var currentFriendCount: Int = 0

    @SerializedName("minimalFriendCount")
    var minimalFriendCount: Int = 0

    @SerializedName("minimalUpgradeLevel")
    var minimalUpgradeLevel: Int = 0

    /** The upgrade whose level is required. */
    @SerializedName("miningEventUpgrade")
    var miningEventUpgrade: MiningUpgrade? = null

    enum class Type {
        @SerializedName("premium_user")
        PREMIUM_USER,
        @SerializedName("minimal_friends_count")
        MINIMAL_FRIENDS_COUNT,
        @SerializedName("minimal_upgrade_level")
        MINIMAL_UPGRADE_LEVEL
    }
}
