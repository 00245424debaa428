/*
 * Follow flags and counts of a profile, read by Gson from JSON; absent keys stay false or 0.
 */
package com.galvibex.android.app.model.profile

import com.google.gson.annotations.SerializedName

open class NewApiProfileSocial {
    @SerializedName("iFollow")
    var iFollow = false
    @SerializedName("followingCount")
    var followingCount = 0
    @SerializedName("iAmFollowed")
    var iAmFollowed = false
    @SerializedName("followedCount")
    var followedCount = 0
}
