package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * The referral a new account came with: the inviting user and the tickets the invitee gets.
 */
class NewApiReferral {
    @SerializedName("user")
    private var user: Profile? = null

    @SerializedName("ticketsReward")
    private var ticketsReward: Int = 0

    fun getUser(): Profile? = user

    fun getTicketsReward(): Int = ticketsReward
}
