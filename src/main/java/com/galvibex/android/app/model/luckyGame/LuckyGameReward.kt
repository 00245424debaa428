/*
 * Holds one prize of a lucky game as Gson decodes it, and parcels it field by field. The Parceler
 * writes and reads in the same fixed order. getImage and getText choose what to show for the
 * prize, preferring the virtual token and falling back to the asset pack or a fixed default.
 */
package com.galvibex.android.app.model.luckyGame

import android.os.Parcel
import android.os.Parcelable
import com.galvibex.android.app.model.AssetPack
import com.galvibex.android.app.model.VirtualToken
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parceler
import kotlinx.android.parcel.Parcelize

@Parcelize
class LuckyGameReward : Parcelable, Serializable {

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("assetPack")
    var assetPack: AssetPack? = null

    @SerializedName("virtualToken")
    var virtualToken: VirtualToken? = null

    @SerializedName("position")
    var position: Int = 0

    @SerializedName("symbolsNumber")
    var symbolsNumber: Int? = null

    override fun describeContents(): Int = 0

    companion object : Parceler<LuckyGameReward> {
        /**
         * The write order must match the read order in create exactly, because the parcel carries
         * no field names.
         */
        override fun LuckyGameReward.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeValue(assetPack)
            parcel.writeValue(virtualToken)
            parcel.writeInt(position)
            parcel.writeValue(symbolsNumber)
        }

        override fun create(parcel: Parcel): LuckyGameReward = LuckyGameReward().apply {
            // readValue needs a class loader to rebuild the nullable non-primitive values.
            val loader = LuckyGameReward::class.java.classLoader
            id = parcel.readInt()
            assetPack = parcel.readValue(loader) as AssetPack?
            virtualToken = parcel.readValue(loader) as VirtualToken?
            position = parcel.readInt()
            symbolsNumber = parcel.readValue(loader) as Int?
        }
    }

    /**
     * The token currency image wins over the asset pack's closed image; when neither exists the
     * result is an empty string.
     */
    fun getImage(): String {
        virtualToken?.currency?.image?.let {
            return it
        }

        assetPack?.let {
            return it.closedImage
        }

        return ""
    }

    /**
     * When there is no virtual token, or its value is null, the label defaults to "1".
     */
    fun getText(): String {
        virtualToken?.getValue()?.let {
            return it
        }

        return "1"
    }
}
