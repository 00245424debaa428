/*
 * Parcelable and cloneable asset pack mapped from JSON. It holds image URLs, a place type, a
 * reward type string classified as single or multi, and a content list. The opened reward list is
 * kept outside the constructor and is filled in separately.
 */
package com.galvibex.android.app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList
import kotlinx.android.parcel.Parcelize

@Parcelize
class AssetPack(
        @SerializedName("id")
        var id: Int,

        @SerializedName("name")
        var name: String,

        @SerializedName("description")
        var description: String,

        @SerializedName("closedImage")
        var closedImage: String,

        @SerializedName("openedImage")
        var openedImage: String,

        @SerializedName("placeType")
        var placeType: String,

        @SerializedName("rewardType")
        var rewardType: String,

        @SerializedName("content")
        var content: ArrayList<AssetPackContent>
) : Parcelable, Serializable, Cloneable {

    var openedReward: ArrayList<VirtualToken>? = null

    /**
     * Object.clone makes a shallow copy, so the clone shares the content list and openedReward
     * list with the original.
     */
    public override fun clone(): AssetPack {
        return super.clone() as AssetPack
    }

    fun rewardKind(): Type {
        // Only the exact string "single" yields SINGLE. Any other value, such as "multi" or
        // "Single", yields MULTI.
        return if (this.rewardType == "single") {
            Type.SINGLE
        } else {
            Type.MULTI
        }
    }

    enum class Type {
        SINGLE,
        MULTI
    }

    companion object {
        val testInstance: AssetPack
            get() {
                val obj = AssetPack(1, "Test Asset Pack", "Test Asset Pack Description", "https://cdn.example/4ca8b9a8-42a8-49a9-a820-6c3d09664f3f.png",
                        "https://cdn.example/e195e547-5bec-4100-adea-57a00f89f8c5.png", "test_place_type", "single", arrayListOf(AssetPackContent.testInstance))
                // The sample also sets an opened reward, since the constructor cannot set it.
                obj.openedReward = arrayListOf(VirtualToken.testInstance)
                return obj
            }
    }
}
