package com.galvibex.android.app.model.profile

import com.google.gson.annotations.SerializedName

/**
 * isNewRegistration is true when the account was created by this call.
 */
open class NewApiProfileAbout {
    @SerializedName("isNewRegistration")
    var isNewRegistration = false
    @SerializedName("shareUrl")
    var shareUrl: String? = null
}
