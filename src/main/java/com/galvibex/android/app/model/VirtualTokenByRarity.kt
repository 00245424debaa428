/*
 * Gson-mapped, parcelable pairing of a rarity label with an amount; testInstance is "common" with
 * 100,000,000 micro-units.
 */
package com.galvibex.android.app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
class VirtualTokenByRarity(
    @SerializedName("currencyRarity") var currencyRarity: String,
    @SerializedName("amountMicroToken") var amountMicroToken: Long
) : Parcelable, Serializable {
    companion object {
        val testInstance: VirtualTokenByRarity
            get() = VirtualTokenByRarity("common",
                100_000_000)
    }
}
