package com.galvibex.android.app.model.mining

import com.galvibex.android.app.R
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

    companion object {
        const val TYPE_SPEED = "speed"
        const val TYPE_STORAGE = "storage"
    }
}
