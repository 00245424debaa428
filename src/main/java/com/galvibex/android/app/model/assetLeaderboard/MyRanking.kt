/*
 * Holds the signed-in user's place on an asset leaderboard. The object can be read through Gson
 * field names or through kotlinx serialization, with contextual serializers for the three model
 * types. It passes between Android components as a Parcelable.
 */
@file:UseContextualSerialization(Profile::class, VirtualToken::class, ShopItemContent::class)

package com.galvibex.android.app.model.assetLeaderboard

import android.os.Parcelable
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.ShopItemContent
import com.galvibex.android.app.model.VirtualToken
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseContextualSerialization

@Serializable
@Parcelize
data class MyRanking (

    @SerializedName("user")
    val user: Profile,

    @SerializedName("rank")
    val rank: Int? = null,

    @SerializedName("score")
    val score: VirtualToken? = null,

    @SerializedName("reward")
    val reward: ShopItemContent? = null
): Parcelable {
    val amountText: String
        get() {
            val virtualToken = reward?.virtualToken

            // Tries three values in order: the reward's token value, then "1" when the reward
            // carries an asset pack, else "--". A null reward, or one with neither prize, shows
            // "--".
            return virtualToken?.getValue() ?:
            (if (reward?.assetPack != null) {
                "1"
            } else "--")
        }
}
