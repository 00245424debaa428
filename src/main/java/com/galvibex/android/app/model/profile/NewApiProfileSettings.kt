package com.galvibex.android.app.model.profile

import com.google.gson.annotations.SerializedName

/**
 * Whether the user allows push notifications.
 */
open class NewApiProfileSettings {
    @SerializedName("pushNotifications")
    var pushNotifications = false
}
