package com.galvibex.android.app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * What a ranking pays: a token amount, an asset pack, or neither.
 */
@Parcelize
class ShopItemContent(
        @SerializedName("virtualToken")
        var virtualToken: VirtualToken? = null,
        @SerializedName("assetPack")
        var assetPack: AssetPack? = null
) : Parcelable, Serializable
