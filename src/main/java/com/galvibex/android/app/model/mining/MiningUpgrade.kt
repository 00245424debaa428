package com.galvibex.android.app.model.mining

import com.galvibex.android.app.R
import com.galvibex.android.app.model.VirtualToken
import com.google.gson.annotations.SerializedName

/**
 * An upgrade of a mining event (a building of its village), bought level by level up to
 * maxUpgradeLevel.
 */
class MiningUpgrade {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("type")
    var type: String? = null

    @SerializedName("name")
    var name: String? = null

    /** Shown in the upgrade's info sheet; the row has no info icon without it. */
    @SerializedName("description")
    var description: String? = null

    /** The price of the next level; null at the maximum level. */
    @SerializedName("price")
    var price: VirtualToken? = null

    @SerializedName("speed")
    var speed: Speed? = null

    /** What must be met before the upgrade can be bought; null when nothing. */
    @SerializedName("unlockCondition")
    var unlockCondition: MiningUpgradeUnlockCondition? = null

    /** When the upgrade stops being offered; null when it never does. */
    @SerializedName("endTimestamp")
    var endTimestamp: String? = null

    /** Until when the next level cannot be bought; null for no cooldown. */
    @SerializedName("cooldownUntil")
    var cooldownUntil: String? = null

    /** -1 before the first level is bought. */
    @SerializedName("currentUpgradeLevel")
    var currentUpgradeLevel: Int = -1

    @SerializedName("maxUpgradeLevel")
    var maxUpgradeLevel: Int = 0

    @SerializedName("canAfford")
    var canAfford: Boolean = false

    /** Which building of the village this upgrade is (1 to 5); 0 draws none. */
    @SerializedName("visualId")
    var visualId: Int = 0

    /** The level shown before the last refresh, so a raised level can be animated. */
    var oldUpgradeLevel: Int = -1

    val isSupported: Boolean
        get() = type == TYPE_SPEED || type == TYPE_STORAGE

    /** Another level exists and the user can pay for it. */
    fun canUpgrade(): Boolean = currentUpgradeLevel < maxUpgradeLevel && canAfford

    /**
     * The building's image at the current level plus levelOffset; 0 while that level is not built
     * or the upgrade has no building.
     */
    fun getVillageImageRes(levelOffset: Int = 0): Int {
        if (currentUpgradeLevel + levelOffset <= 0) return 0
        return when (visualId) {
            1 -> R.drawable.img_village_1
            2 -> R.drawable.img_village_2
            3 -> R.drawable.img_village_3
            4 -> R.drawable.img_village_4
            5 -> R.drawable.img_village_5
            else -> 0
        }
    }

    class Speed {
        /** The rate the upgrade gives at its current level, in micro-tokens an hour. */
        @SerializedName("currentSpeedMicroToken")
        var currentSpeedMicroToken: Long = 0

        /** What the next level adds. */
        @SerializedName("speedUpgradeMicroToken")
        var speedUpgradeMicroToken: Long = 0
    }

    companion object {
        const val TYPE_SPEED = "speed"
        const val TYPE_STORAGE = "storage"
    }
}
