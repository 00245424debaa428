/*
 * Gson-mapped game entry with an id, a name and an image, each keeping its initial default when
 * absent from the JSON.
 */
package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

class UnlockedGame {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("name")
    var name: String = ""
    @SerializedName("image")
    var image: String = ""
}
