package com.galvibex.android.app.model.mining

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

    /** The level shown before the last refresh, so a raised level can be animated. */
    var oldUpgradeLevel: Int = -1

    val isSupported: Boolean
        get() = type == TYPE_SPEED || type == TYPE_STORAGE

    /** Another level exists and the user can pay for it. */
    fun canUpgrade(): Boolean = currentUpgradeLevel < maxUpgradeLevel && canAfford

    companion object {
        const val TYPE_SPEED = "speed"
        const val TYPE_STORAGE = "storage"
    }
}
