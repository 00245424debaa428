package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * The user's run of won games; a lost streak can be bought back at streakRecovery's price.
 */
class Streak {
    @SerializedName("active")
    var active: Boolean = false

    @SerializedName("currentStreak")
    var currentStreak: Int = 0

    @SerializedName("maxStreak")
    var maxStreak: Int = 0

    @SerializedName("streakRecovery")
    var streakRecovery: StreakRecovery = StreakRecovery()

    /** The run has reached its longest length. */
    val isAtMaxStreak: Boolean
        get() = currentStreak >= maxStreak

    class StreakRecovery {
        @SerializedName("price")
        var price: Price = Price()
    }
}
