/*
 * Profile model filled by Gson, where each section maps to a JSON key and stays null, or 0 for id,
 * when that key is absent. A custom Parceler crosses Parcel boundaries by writing the whole
 * profile as one JSON string and parsing it back.
 */
package com.galvibex.android.app.model.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.Parceler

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

    // The fields are declared in the body, which @Parcelize alone leaves out, so the parcel
    // carries the profile as its JSON.
    companion object : Parceler<NewApiProfile> {
        override fun NewApiProfile.write(parcel: Parcel, flags: Int) {
            // Gson writes the runtime object and every nested section, leaving null sections out.
            parcel.writeString(Gson().toJson(this))
        }

        /**
         * Reads the single string that write stored, and always yields a plain NewApiProfile even
         * if a subclass was written.
         */
        override fun create(parcel: Parcel): NewApiProfile =
            Gson().fromJson(parcel.readString(), NewApiProfile::class.java)
    }
}
