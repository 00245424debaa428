/*
 * Describes a currency that Gson fills by field name and that passes between Android components as
 * Parcelable or Serializable. The ticker string is the key. The type getter maps it to the Type
 * enum, and getTicker maps most types back. The icon getter uses the local drawable in iconRes
 * when one is set, and otherwise the image URL. The companion acts as the Parceler: write and
 * create must handle the fields in the same order, and iconRes goes last because the constructor
 * does not take it.
 */
package com.galvibex.android.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parceler
import kotlinx.android.parcel.Parcelize

@Parcelize
class Token(@SerializedName("id") var id: Int,
            @SerializedName("name") var name: String,
            @SerializedName("ticker") var ticker: String,
            @SerializedName("currencyType") var currencyType: String,
            @SerializedName("rarity") var rarity: Int?,
            @SerializedName("image") var image: String) : Parcelable, Serializable {

    /**
     * A value of 0 or less means no local drawable, so icon falls back to image; VirtualToken's
     * factory methods set it to a drawable.
     */
    var iconRes: Int = 0

    // A local drawable wins over the remote image URL
    val icon: Any
        get() = if (iconRes > 0) iconRes else image

    /**
     * The comparisons are exact and case-sensitive, so a ticker such as "gem" gives UNKNOWN.
     */
    val type: Type
        get() {
            if (ticker == TICKET_TICKER) {
                return Type.TICKET
            }
            if (ticker == MONEY_TICKER) {
                return Type.MONEY
            }
            if (ticker == GEM_TICKER) {
                return Type.GEMS
            }
            if (ticker == LOOT_TICKER) {
                return Type.LOOT
            }
            if (ticker == LIFE_TICKER) {
                return Type.LIFE
            }
            return if (ticker == USD) {
                Type.USD
            } else {
                Type.UNKNOWN
            }
        }

    enum class Type {
        TICKET, MONEY, GEMS, LOOT, LIFE, USD, UNKNOWN
    }

    companion object : Parceler<Token> {

        /**
         * The order must match create; writeValue keeps a null rarity as null instead of forcing
         * an int.
         */
        override fun Token.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(ticker)
            parcel.writeString(currencyType)
            parcel.writeValue(rarity)
            parcel.writeString(image)
            parcel.writeInt(iconRes)
        }

        /**
         * Each readString is asserted non-null, so a parcel holding a null string fails here with
         * a NullPointerException.
         */
        override fun create(parcel: Parcel): Token {
            val token = Token(parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readValue(Int::class.java.classLoader) as Int?,
                    parcel.readString()!!)
            // iconRes is restored after construction because it is not a constructor parameter.
            token.iconRes = parcel.readInt()
            return token
        }

        val TICKET_TICKER = "TICKET"
        val MONEY_TICKER = "MONEY"
        val GEM_TICKER = "GEM"
        val LIFE_TICKER = "LIFE"
        val LOOT_TICKER = "LOOT"
        val USD = "USD"

        /**
         * Each access builds a new Token.
         */
        val testInstance: Token
            get() = Token(2, "Gem", "GEM", "soft", 1, "https://images.example/tokens/gem.png")

        /**
         * USD and UNKNOWN fall to else and get "", so a USD token's ticker cannot be recovered
         * from its type here.
         */
        fun getTicker(type: Type): String {
            when (type) {
                Type.TICKET -> return TICKET_TICKER
                Type.MONEY -> return MONEY_TICKER
                Type.GEMS -> return GEM_TICKER
                Type.LIFE -> return LIFE_TICKER
                Type.LOOT -> return LOOT_TICKER
                else -> return ""
            }
        }
    }
}
