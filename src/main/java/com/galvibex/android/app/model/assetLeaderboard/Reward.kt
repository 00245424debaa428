@file:UseContextualSerialization(VirtualToken::class, AssetPack::class)

package com.galvibex.android.app.model.assetLeaderboard

import android.os.Parcelable
import com.galvibex.android.app.model.AssetPack
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.utility.Utility
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseContextualSerialization

@Serializable
@Parcelize
data class Reward (

    @SerializedName("fromRank")
    val fromRank: Int,

    @SerializedName("toRank")
    val toRank: Int,

    @SerializedName("prizeVirtualToken")
    val prizeVirtualToken: VirtualToken? = null,

    @SerializedName("prizeAssetPack")
    val prizeAssetPack: AssetPack? = null
): Parcelable {
    /**
     * The currency image wins over the pack's closed image; null if neither exists.
     */
    val image: String?
        get() = prizeVirtualToken?.currency?.image ?: prizeAssetPack?.closedImage

    val prizeText: String
        get() = prizeVirtualToken?.getValue() ?: if (prizeAssetPack != null) {
            "1"
        } else "--"

    val name: String
        get() = prizeVirtualToken?.currency?.ticker ?: prizeAssetPack?.name ?: "--"

    /**
     * When both bounds match, one formatted rank is shown; otherwise fromRank stays raw and only
     * toRank goes through formatRank, joined by an en dash.
     */
    val rankText: String
        get() = if (fromRank == toRank) {
            Utility.toOrdinal(fromRank)
        }
        else {
            "$fromRank – ${Utility.toOrdinal(toRank)}"
        }
}
