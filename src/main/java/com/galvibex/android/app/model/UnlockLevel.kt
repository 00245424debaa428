/*
 * Gson-mapped unlock counts; absent JSON fields keep the default of 0.
 */
package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

class UnlockLevel {
    @SerializedName("tournaments")
    var tournaments: Int = 0
    @SerializedName("events")
    var events: Int = 0
}
