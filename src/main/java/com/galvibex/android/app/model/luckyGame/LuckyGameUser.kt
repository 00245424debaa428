package com.galvibex.android.app.model.luckyGame

import android.os.Parcel
import android.os.Parcelable
import com.galvibex.android.app.model.VirtualToken
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parceler
import kotlinx.android.parcel.Parcelize

/**
 * The user's side of a lucky game: whether a spin is available in this period, what one costs
 * (entryVirtualToken, paid as entryType says) and the balance it is paid from.
 */
@Parcelize
class LuckyGameUser : Parcelable, Serializable {
    @SerializedName("nextPeriodStart")
    var nextPeriodStart: String? = null

    @SerializedName("spinAvailable")
    var spinAvailable: Boolean = false

    @SerializedName("entryType")
    var entryType: String? = null

    @SerializedName("entryVirtualToken")
    var entryVirtualToken: VirtualToken? = null

    @SerializedName("entryVirtualTokenBalance")
    var entryVirtualTokenBalance: VirtualToken? = null

    companion object : Parceler<LuckyGameUser> {
        override fun LuckyGameUser.write(parcel: Parcel, flags: Int) {
            parcel.writeString(nextPeriodStart)
            parcel.writeInt(if (spinAvailable) 1 else 0)
            parcel.writeString(entryType)
            parcel.writeValue(entryVirtualToken)
            parcel.writeValue(entryVirtualTokenBalance)
        }

        override fun create(parcel: Parcel): LuckyGameUser = LuckyGameUser().apply {
            nextPeriodStart = parcel.readString()
            spinAvailable = parcel.readInt() != 0
            entryType = parcel.readString()
            entryVirtualToken = parcel.readValue(VirtualToken::class.java.classLoader) as VirtualToken?
            entryVirtualTokenBalance = parcel.readValue(VirtualToken::class.java.classLoader) as VirtualToken?
        }
    }

    /** A missing entry type is NULL; an unknown one counts as a currency entry. */
    fun getParsedEntryType(): EntryType {
        return when (entryType) {
            null -> EntryType.NULL
            "ad" -> EntryType.AD
            "ad_currency" -> EntryType.AD_CURRENCY
            else -> EntryType.CURRENCY
        }
    }

    enum class EntryType {
        CURRENCY,
        AD,
        AD_CURRENCY,
        NULL
    }
}
