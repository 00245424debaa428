package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * One mission of a level; inGameRewards are the rewards handed out while playing it.
 */
class LevelMission {
    @SerializedName("inGameRewards")
    var inGameRewards: ArrayList<VirtualToken>? = null
}
