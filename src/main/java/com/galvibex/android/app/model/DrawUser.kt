package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * A player's place in a finished draw: rank and the prize the rank pays.
 */
class DrawUser {
    @SerializedName("user")
    lateinit var user: Profile
    @SerializedName("rank")
    var rank: Int = 0
    @SerializedName("reward")
    var reward: VirtualToken? = null
}
