/*
 * Parcelable reward holder with lists of virtual tokens and asset packs, both empty by default. A
 * single-reward accessor picks one entry, and the companion builds a test sample.
 */
package com.galvibex.android.app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList
import kotlinx.android.parcel.Parcelize

@Parcelize
class ActivityReward(
        @SerializedName("virtualTokens")
        var virtualTokens: ArrayList<VirtualToken> = arrayListOf(),
        @SerializedName("assetPacks")
        var assetPacks: ArrayList<AssetPack> = arrayListOf()
) : Serializable, Parcelable {
    /**
     * Virtual tokens take precedence: the first asset pack is returned only when the token list is
     * empty, and null comes back when both lists are empty. Callers must check the runtime type of
     * the result.
     */
    fun getReward(): Any? {
        return when {
            this.virtualTokens.isNotEmpty() -> {
                virtualTokens[0]
            }
            this.assetPacks.isNotEmpty() -> {
                assetPacks[0]
            }
            else -> {
                null
            }
        }
    }

    companion object {
        val testInstance: ActivityReward
            get() {
                val virtualTokens = arrayListOf(VirtualToken.testInstance)
                // Only tokens are passed, so assetPacks stays empty and getReward returns this
                // token.
                return ActivityReward(virtualTokens)
            }
    }
}
