package com.galvibex.android.app.model.luckyGame

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * The sponsor of a lucky game or leaderboard, shown by name and logo.
 */
@Parcelize
class Partner(
    @SerializedName("name") var name: String,
    @SerializedName("imageUrl") var imageUrl: String? = null
) : Parcelable, Serializable {

    companion object {
        val testInstance: Partner
            get() = Partner("Partner", "https://cdn.example/partner-images/partner.png")
    }
}
