package com.galvibex.android.app.model.mining

import com.galvibex.android.app.model.Profile
import com.google.gson.annotations.SerializedName

/**
 * A friend the user invited, as one mining event sees them: active while they mine in it.
 */
class MiningFriend {
    @SerializedName("user")
    var user: Profile = Profile()

    @SerializedName("active")
    var active: Boolean = false
}
