package com.galvibex.android.app.model

import android.content.Context
import com.android.billingclient.api.ProductDetails
import com.galvibex.android.app.R
import com.galvibex.android.app.utility.Utility
import com.google.gson.annotations.SerializedName

/**
 * A purchase plan of the shop: what it gives (content) and how it is paid, either in the app's
 * own currency (internalPrice) or through the store (productId). productDetails is filled in from
 * the store's answer and is never sent or stored.
 */
class ShopItem {

    enum class Type {
        COMBINATION, ADS, GEMS, LIVES, PREMIUM_PASS, INFINITE_LIVES, UNSUPPORTED
    }

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("picture")
    var picture: String? = null

    @SerializedName("promoCardPicture")
    var promoCardPicture: String? = null

    @SerializedName("promo")
    var promo: Boolean = false

    /** A promo offer that opens by itself on the Play tab (at most once a day). */
    @SerializedName("promoPopup")
    var promoPopup: Boolean = false

    @SerializedName("popular")
    var popular: Boolean = false

    @SerializedName("new")
    var new: Boolean = false

    /** Percent off the full price. */
    @SerializedName("discount")
    var discount: Int = 0

    @SerializedName("discountUntil")
    var discountUntil: String? = null

    @SerializedName("productId")
    var productId: ProductId = ProductId()

    @SerializedName("internalPrice")
    var internalPrice: VirtualToken? = null

    @SerializedName("content")
    var content: Content = Content()

    @Transient
    var productDetails: ProductDetails? = null

    class ProductId {
        @SerializedName("google")
        var google: String? = null
    }

    class Content {
        @SerializedName("gems")
        var gems: Int = 0

        @SerializedName("lives")
        var lives: Int = 0

        @SerializedName("disableAds")
        var disableAds: Period? = null

        @SerializedName("unlimitedLives")
        var unlimitedLives: Period? = null

        @SerializedName("premiumPass")
        var premiumPass: Period? = null
    }

    class Period {
        @SerializedName("years")
        var years: Int = 0

        @SerializedName("months")
        var months: Int = 0

        @SerializedName("days")
        var days: Int = 0
    }

    val gemsCount: Int
        get() = content.gems

    val livesCount: Int
        get() = content.lives

    val disabledAdsPeriod: Period?
        get() = content.disableAds

    val unlimitedLivesPeriod: Period?
        get() = content.unlimitedLives

    fun getPremiumPeriod(): Period? = content.premiumPass

    fun hasDisabledAds() = content.disableAds != null

    fun hasPremiumPass() = content.premiumPass != null

    fun hasInfiniteLives() = content.unlimitedLives != null

    /** How many kinds of reward the plan gives. */
    private val rewardCount: Int
        get() = listOf(gemsCount > 0, livesCount > 0, hasDisabledAds(), hasInfiniteLives(), hasPremiumPass()).count { it }

    fun hasSingleReward() = rewardCount == 1

    /** One kind of reward names the type; several make a combination; none is unsupported. */
    val type: Type
        get() = when {
            rewardCount > 1 -> Type.COMBINATION
            hasPremiumPass() -> Type.PREMIUM_PASS
            hasDisabledAds() -> Type.ADS
            hasInfiniteLives() -> Type.INFINITE_LIVES
            livesCount > 0 -> Type.LIVES
            gemsCount > 0 -> Type.GEMS
            else -> Type.UNSUPPORTED
        }

    val isLivesType: Boolean
        get() = type == Type.LIVES || type == Type.INFINITE_LIVES

    val isSupportedContent: Boolean
        get() = type != Type.UNSUPPORTED

    /** Paid through the store. */
    val isExternal: Boolean
        get() = !productId.google.isNullOrEmpty()

    /** Paid in the app's own currency. */
    val isInternal: Boolean
        get() = !isExternal

    fun hasInternalPrice() = internalPrice != null

    val isSupportedPrice: Boolean
        get() = isExternal || hasInternalPrice()

    /** The period as text, e.g. "1 month 2 days"; empty without a period. */
    fun getDuration(context: Context, period: Period?): String {
        if (period == null) return ""
        return listOf(
            R.plurals.text_x_years to period.years,
            R.plurals.text_x_months to period.months,
            R.plurals.text_x_days to period.days
        ).filter { it.second > 0 }
            .joinToString(" ") { context.resources.getQuantityString(it.first, it.second, it.second) }
    }

    /** The big line of the item's card: the amount it gives, or its period. */
    fun getTitleBig(context: Context): String = when (type) {
        Type.GEMS -> Utility.formatWithCommas(gemsCount)
        Type.LIVES -> livesCount.toString()
        Type.ADS -> getDuration(context, disabledAdsPeriod)
        Type.INFINITE_LIVES -> getDuration(context, unlimitedLivesPeriod)
        Type.PREMIUM_PASS -> getDuration(context, getPremiumPeriod())
        Type.COMBINATION, Type.UNSUPPORTED -> name.orEmpty()
    }
}
