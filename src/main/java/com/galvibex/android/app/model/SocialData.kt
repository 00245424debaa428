package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * A player's recorded gameplay in a game, which the game can replay.
 */
class SocialData {
    @SerializedName("data")
    var replay: String? = null

    @SerializedName("variant")
    var replayVariant: String? = null
}
