package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * A reward of a level or achievement: tickets or money (in USD cents), as type says.
 */
class Reward {
    @SerializedName("type")
    var type: Type = Type.TICKETS
    @SerializedName("tickets")
    var tickets: Int = 0
    @SerializedName("usdCents")
    var usdCents: Int = 0

    enum class Type {
        @SerializedName("tickets")
        TICKETS,
        @SerializedName("money")
        MONEY
    }
}
