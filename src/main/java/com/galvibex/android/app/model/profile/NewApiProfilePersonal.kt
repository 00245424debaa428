/*
 * Holds personal profile fields that Gson fills by their SerializedName keys; a key missing from
 * the JSON leaves its field null.
 */
package com.galvibex.android.app.model.profile

import com.google.gson.annotations.SerializedName

/**
 * The user's names, photo URL and country.
 */
open class NewApiProfilePersonal {
    @SerializedName("nickname")
    var nickname: String? = null
    @SerializedName("firstname")
    var firstname: String? = null
    @SerializedName("lastname")
    var lastname: String? = null
    @SerializedName("photo")
    var photo: String? = null
    @SerializedName("countryId")
    var countryId: String? = null
}
