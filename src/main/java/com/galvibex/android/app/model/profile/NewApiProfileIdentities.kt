package com.galvibex.android.app.model.profile

import com.google.gson.annotations.SerializedName

/**
 * How the user signs in: e-mail, Google ID, or neither for a guest (isAnonymous 1).
 */
open class NewApiProfileIdentities {
    @SerializedName("email")
    var email: String? = null
    @SerializedName("googleId")
    var googleId: String? = null
    @SerializedName("isAnonymous")
    var isAnonymous = 0
}
