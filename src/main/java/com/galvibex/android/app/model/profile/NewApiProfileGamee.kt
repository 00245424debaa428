package com.galvibex.android.app.model.profile

import com.google.gson.annotations.SerializedName

/**
 * Progress of the user: level, experience and number of gameplays.
 */
open class NewApiProfileGamee {
    @SerializedName("level")
    var level = 0
    @SerializedName("experience")
    var experience = 0
    @SerializedName("gameplays")
    var gameplays = 0
}
