package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * One withdrawal of the user's cash and where it stands.
 */
class LastWithdrawal {

    enum class Type {
        PENDING, CANCELED, CANCELED_BY_USER_BANNED, PAID, COMPLETE
    }

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("status")
    var status: String? = null

    @SerializedName("usdCents")
    private var usdCents: Int = 0

    @SerializedName("note")
    private var note: String? = null

    @SerializedName("modifiedTimestamp")
    private var modifiedTimestamp: String? = null

    /** The status as a type; an unknown status counts as pending. */
    val type: Type
        get() = when (status) {
            "canceled" -> Type.CANCELED
            "canceled_by_user_banned" -> Type.CANCELED_BY_USER_BANNED
            "paid" -> Type.PAID
            "complete" -> Type.COMPLETE
            else -> Type.PENDING
        }

    fun getUsdCents(): Int = usdCents

    fun getNote(): String = note.orEmpty()

    fun getModifiedTimestamp(): String? = modifiedTimestamp
}
