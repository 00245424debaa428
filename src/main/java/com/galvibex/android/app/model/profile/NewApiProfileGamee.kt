package com.galvibex.android.app.model.profile

import com.google.gson.annotations.SerializedName

/**
 * Progress of the user: level, experience, number of gameplays and place in the ranking.
 */
open class NewApiProfileGamee {
    @SerializedName("level")
    var level = 0
    @SerializedName("experience")
    var experience = 0
    @SerializedName("gameplays")
    var gameplays = 0
    @SerializedName("ranking")
    var ranking = 0
}
