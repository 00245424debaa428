/*
 * Builds the "user.updateProfile" call through one private constructor that takes a ready
 * UpdateProfileParams. Each of the two public constructors fills only its own group of fields,
 * either profile details or push switches, and leaves the rest null. A single request therefore
 * never carries both groups, so changing names and push settings needs two requests.
 */
package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Updates the user's profile. Only the values given are sent; a null value leaves it unchanged.
 */
class UpdateProfileRpcRequest private constructor(params: UpdateProfileParams) :
    BaseJsonRpcRequest(params, REQUEST_ID) {

    /**
     * Nickname, names and photo (a URL of a stock avatar or a base64 picture).
     */
    constructor(nickname: String?, firstname: String?, lastname: String?, photoUrl: String?, photoBase64: String?) :
        this(UpdateProfileParams().also {
            it.nickname = nickname
            it.firstname = firstname
            it.lastname = lastname
            it.photoUrl = photoUrl
            // The base64 picture goes under the "photo" key, and photoUrl is a separate key.
            // Either may be null.
            it.photo = photoBase64
        })

    /**
     * The three push notification switches.
     */
    constructor(pushEnabled: Boolean, pushGameEnabled: Boolean, pushRewardsEnabled: Boolean) :
        this(UpdateProfileParams().also {
            // All three switches are set together here, so sending one switch also sends the
            // current values of the other two.
            it.pushNotifications = pushEnabled
            it.pushNotificationsGames = pushGameEnabled
            it.pushNotificationsRewards = pushRewardsEnabled
        })

    companion object {
        var REQUEST_ID = "UpdateProfileRpcRequest"
    }

    override fun getMethod(): String = "user.updateProfile"

    /**
     * Every field defaults to null and uses a nullable type, Boolean included, so an instance
     * holds only what a constructor set.
     */
    class UpdateProfileParams : BaseJsonRpcRequest.Params() {
        @SerializedName("nickname")
        var nickname: String? = null
        @SerializedName("firstname")
        var firstname: String? = null
        @SerializedName("lastname")
        var lastname: String? = null
        @SerializedName("photoUrl")
        var photoUrl: String? = null
        @SerializedName("photo")
        var photo: String? = null
        @SerializedName("pushNotifications")
        var pushNotifications: Boolean? = null
        @SerializedName("pushNotificationsGames")
        var pushNotificationsGames: Boolean? = null
        @SerializedName("pushNotificationsRewards")
        var pushNotificationsRewards: Boolean? = null
    }
}
