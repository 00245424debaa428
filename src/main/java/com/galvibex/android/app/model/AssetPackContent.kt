/*
 * Holds one virtual token and is both Parcelable and Serializable, so it can be put in a Bundle or
 * Intent.
 */
package com.galvibex.android.app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * One reward an asset pack holds.
 */
@Parcelize
class AssetPackContent(
        @SerializedName("virtualToken")
        var virtualToken: VirtualToken
) : Parcelable, Serializable {

    companion object {
        /**
         * Being a getter, each read builds a new instance.
         */
        val testInstance: AssetPackContent
            get() = AssetPackContent(VirtualToken.testInstance)
    }
}
