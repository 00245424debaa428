/*
 * Pairs a Token with an amount in micro-units, where 1,000,000 is one whole unit; money amounts
 * are stored as cents × 10,000. The factory methods build gem, life, ticket and money tokens with
 * local icons. Display text flows from getValue or getCompleteValue into getVirtualTokensAcronym,
 * which truncates. getNumberAsAcronym then converts to units and chooses between full digits and
 * k/M shorthand, and getAcronym does the digit formatting. haveEnough compares the amount against
 * balances stored as int preferences through PrefsUtils.
 */
package com.galvibex.android.app.model

import android.os.Parcelable
import com.galvibex.android.app.R
import com.galvibex.android.app.utility.PrefsUtils
import com.google.gson.annotations.SerializedName
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.android.parcel.Parcelize

@Parcelize
class VirtualToken(
    @SerializedName("currency") var currency: Token,
    @SerializedName("amountMicroToken") var amountMicroToken: Long,
    @SerializedName("assetPackId") var assetPackId: Int? = null
) : Parcelable {

    /**
     * The currency object is shared rather than copied, and assetPackId falls back to null.
     */
    constructor(currency: VirtualToken) : this(
        currency.currency, currency.amountMicroToken
    )

    // Truncates to cents for short values and to whole tokens for complete values
    private fun getVirtualTokensAcronym(
        amountMicroTokens: Long,
        completeValue: Boolean
    ): String {
        // 10,000 micro-units is one hundredth of a unit, so 1,234,567 truncates to 1,230,000 and
        // displays as "1.23".
        val tenToFourPower = 10_000L
        // The "$" is added only here; getNumberAsAcronym is called without isUsd, so it adds no
        // second sign.
        val t_units = if (type == Token.Type.MONEY) "$" else ""
        var t_decs = ""

        t_decs = if (!completeValue) {
            val roundedValue: Long = tenToFourPower * (amountMicroTokens / tenToFourPower)
            getNumberAsAcronym(
                roundedValue,
                completeValue
            )
        } else {
            // This is 1,000,000, so 2,999,999 truncates to 2,000,000 and displays as "2".
            val roundedValue: Long = 1_00_00_00 * (amountMicroTokens / 1_00_00_00)
            getNumberAsAcronym(
                roundedValue,
                completeValue
            )
        }

        return "$t_units$t_decs"
    }


    companion object {
        fun getAcronym(
            origin: Double,
            maxDecimalNumbers: Int = 6,
            minimalDecimalNumbers: Int = 6
        ): String {

            // Keeps only the fraction, rounded to six places, e.g. 1234.5 gives 0.5; a negative
            // origin keeps its sign here, which is why abs is applied below.
            val digits =
                (origin % 1 * 1e6).roundToInt() / 1e6

            var numbers = ""
            val formatter =
                NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
            // The integer part is truncated by toLong and grouped with US commas, so 1234.5 gives
            // "1,234".
            formatter.applyPattern("#,###")

            numbers = formatter.format(origin.toLong())

            val decimalSymbols =
                DecimalFormatSymbols
                    .getInstance(Locale.ENGLISH)

            // ENGLISH symbols make the separator '.', and RoundingMode.DOWN truncates extra
            // digits. With minimum 0, 0.5 formats as "0.5" and becomes ".5", giving "1,234.5".
            val df =
                DecimalFormat(
                    "0",
                    decimalSymbols
                )

            df.maximumFractionDigits = maxDecimalNumbers
            df.minimumFractionDigits = minimalDecimalNumbers
            df.roundingMode = RoundingMode.DOWN

            val decimalsStr =
                df.format(kotlin.math.abs(digits)
                    .toDouble())

            // The fraction's own leading zero is dropped: 5 gives "5", 1.5 gives "1.5".
            val acronymm = numbers + "" +
                    decimalsStr.dropWhile {
                        it == '0'
                    }

            return acronymm
        }

        /**
         * The Int × Long product is a Long, so large gem counts do not overflow Int.
         */
        fun getGemsInstance(gems: Int): VirtualToken {
            val currency =
                Token(0, "Gems", Token.GEM_TICKER, "soft", 1, "")
            currency.iconRes =
                R.drawable.ic_gem

            return VirtualToken(currency,
                gems * 1_000_000L)
        }

        fun getInstance(reward: Reward): VirtualToken {
            return when (reward.type) {
                Reward.Type.MONEY -> getUsdInstance(reward.usdCents)
                Reward.Type.TICKETS -> getTicketsInstance(reward.tickets)
            }
        }

        /**
         * The modifier is the number of lives; the default of 1 gives 1,000,000 micro-units.
         */
        fun getLooseLifeInstance(
            modifier: Int = 1
        ): VirtualToken {

            val currency =
                Token(0, "Lives", Token.LIFE_TICKER, "soft", 1, "")
            currency.iconRes = R.drawable.ic_broke_heard

            return VirtualToken(currency, modifier * 1_000_000L)
        }

        fun getNumberAsAcronym(
            amountMicroTokens: Long,
            completeValue: Boolean = false,
            maxDecimalNumbers: Int = 6,
            minimalDecimalNumbers: Int = 0,
            isUsd: Boolean = false
        ): String {
            val value = amountMicroTokens.toDouble() / 1_000_000.0
            var acronym = ""

            val currency = if (isUsd) "$" else ""

            // Values below 100,000 units, or any complete value, keep their full digits; larger
            // ones get k or M shorthand.
            val shortAcronym = value < 100000
            if (shortAcronym || completeValue) {
                acronym = getAcronym(
                    value,
                    maxDecimalNumbers,
                    minimalDecimalNumbers
                )
            } else {
                // For 123,456.7, second is 456.7 and decimal is 4, giving "123,4k". For 120,050,
                // decimal is 0 but second is 50, giving "120.0k"; exactly 120,000 gives "120k".
                if (value < 1_000_000) {
                    val second = value % 1_000.0
                    val decimal = (second / 100.0).toInt()
                    acronym =
                        if (decimal > 0) (value / 1_000.0).toInt().toString() + "," + decimal + "k" else (value / 1_000.0).toInt()
                            .toString() + (if (second > 0.0) ".0" else "") + "k"
                } else {
                    // For 2,345,678, modulo is 345,678 and decimal is 34, giving "2,34M". For
                    // 2,050,000, decimal 5 pads to "05", giving "2,05M". A remainder below 10,000
                    // gives "2M".
                    val modulo = (value % 1_000_000.0).toInt()
                    val decimal = (modulo / 10_000.0).toInt()
                    acronym = if (decimal > 0) (value
                        / 1_000_000.0).toInt().toString() + "," + decimal.toString().padStart(2, '0') + "M" else "${(value / 1_000_000.0).toInt()}M"
                }
            }

            return "$currency$acronym"
        }

        /**
         * 33 × 10,000,000 is 330,000,000 micro-units, or 330 gems; testInstance2 gives 660.
         */
        val testInstance: VirtualToken
            get() = VirtualToken(Token.testInstance,
                33 * 10_000_000L)

        val testInstance2: VirtualToken
            get() = VirtualToken(Token.testInstance,
                66 * 10_000_000L)

        fun getTicketsInstance(tickets: Int): VirtualToken {
            val currency =
                Token(0, "Tickets", Token.TICKET_TICKER, "soft", 1, "")
            currency.iconRes = R.drawable.ic_ticket_double

            return VirtualToken(
                currency,
                tickets * 1_000_000L
            )
        }

        /**
         * 250 cents becomes 2,500,000 micro-units, and because the type is MONEY, getValue shows
         * "$2.5".
         */
        fun getUsdInstance(usdCents: Int): VirtualToken {
            val currency = Token(0, "Money", Token.MONEY_TICKER, "soft", 1, "")
            currency.iconRes = R.drawable.ic_cash_three

            return VirtualToken(
                currency,
                usdCents * 10_000L
            )
        }
    }

    /**
     * Unlike the copy constructor, this keeps assetPackId; the currency reference is still shared.
     */
    fun clone(): VirtualToken {
        return VirtualToken(
            currency,
            amountMicroToken,
            assetPackId
        )
    }

    /**
     * Truncates toward zero, so 2,999,999 micro-units counts as 2.
     */
    val tokenInt: Int
        get() = (amountMicroToken / 1_000_000).toInt()

    /**
     * Hundredths of a unit, which matches cents for money built by getUsdInstance.
     */
    val tokenCentsInt: Int
        get() = (amountMicroToken / 10_000).toInt()

    val type: Token.Type
        get() = currency.type

    val icon: Any
        get() = currency.icon

    /**
     * The multiplier scales before truncation, so 0.5 on 3 gems gives 1,500,000 micro-units and
     * "1.5 GEM".
     */
    fun getValueWithCurrency(
        multiplier: Double = 1.0
    ): String {
        return "${getValue(multiplier)} ${currency.ticker}"
    }

    fun getValueWithCurrencyName(
        multiplier: Double = 1.0
    ): String {
        return "${getValue(multiplier)} ${currency.name}"
    }

    fun getValue(
        multiplier: Double = 1.0
    ): String {
        return getVirtualTokensAcronym(
            (amountMicroToken * multiplier).toLong(),
            false
        )
    }

    /**
     * The Float multiplier is widened to Double before scaling.
     */
    fun getCompleteValue(multiplier: Float = 1f): String {
        return getVirtualTokensAcronym(
            (amountMicroToken * multiplier.toDouble()).toLong(),
            true
        )
    }

    val completeValueWithCurrency: String
        get() = "${getCompleteValue()} ${currency.ticker}"

    /**
     * Tickets and gems compare whole units, while money compares cents. A missing preference reads
     * as 0, so any nonzero cost fails. LIFE, LOOT, USD and UNKNOWN always pass.
     */
    fun haveEnough(): Boolean {
        when (currency.type) {
            Token.Type.TICKET -> return PrefsUtils
                .getIntPref(
                    "pref_user_tickets",
                    0
                ) >= tokenInt
            Token.Type.LIFE,
            Token.Type.LOOT -> return true
            Token.Type.MONEY -> return PrefsUtils
                .getIntPref(
                    "pref_user_usd_cents",
                    0
                ) >= tokenCentsInt
            Token.Type.GEMS -> return PrefsUtils
                .getIntPref(
                    "pref_user_gems",
                    0
                ) >= tokenInt
            else -> return true
        }
    }

    /**
     * Only an amount of exactly zero counts as free; a negative amount does not.
     */
    fun isFree(): Boolean {
        return amountMicroToken == 0L
    }
}
