package com.galvibex.android.app.model.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Gson maps each field by its key; missing sections stay null and id stays 0.
 */
@Parcelize
open class NewApiProfile: Parcelable {
    @SerializedName("settings")
    var settings: NewApiProfileSettings? = null
    @SerializedName("personal")
    var personal: NewApiProfilePersonal? = null
    @SerializedName("id")
    var id = 0
    @SerializedName("identities")
    var identities: NewApiProfileIdentities? = null
    @SerializedName("social")
    var social: NewApiProfileSocial? = null
    @SerializedName("gamee")
    var gamee: NewApiProfileGamee? = null
    @SerializedName("about")
    var about: NewApiProfileAbout? = null
}
