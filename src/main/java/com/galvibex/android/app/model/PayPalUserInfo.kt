package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * The connected PayPal account and the address PayPal holds for it; withdrawEnabled is false in a
 * country where cash cannot be withdrawn.
 */
class PayPalUserInfo {
    @SerializedName("accountName")
    var accountName: String? = null

    @SerializedName("firstname")
    var firstname: String? = null

    @SerializedName("lastname")
    var lastname: String? = null

    @SerializedName("street")
    var street: String? = null

    @SerializedName("city")
    var city: String? = null

    @SerializedName("zipCode")
    var zipCode: String? = null

    @SerializedName("country")
    var country: String? = null

    @SerializedName("withdrawEnabled")
    var withdrawEnabled: Boolean = true
}
