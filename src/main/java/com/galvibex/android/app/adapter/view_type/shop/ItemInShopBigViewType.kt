/*
 * Binds one shop item to the large shop card: picture, discount label, titles, a type-specific
 * look, current and pre-discount prices, badges, a discount countdown and an optional promo
 * picture. The price comes from one of two sources. External items use product details and show a
 * formatted store price, while internal items use the internal price and show currency icons. In
 * both cases the pre-discount price is rebuilt from the discounted price using the discount
 * percentage. Tapping the card forwards the item to buyItem on the shared
 * ItemInShopViewType.Callback.
 */
package com.galvibex.android.app.adapter.view_type.shop

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.databinding.LayoutItemInShopBigRowBinding
import com.galvibex.android.app.model.ShopItem
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.touch_listener.PressEffectListener

/**
 * Uses the callback type of ItemInShopViewType, so the purchase handler is shared with that view
 * type.
 */
data class ItemInShopBigViewType(val shopItem: ShopItem, val callback: ItemInShopViewType.Callback?) : ViewType<Any> {

    override fun getLayoutId(): Int = R.layout.layout_item_in_shop_big_row

    @SuppressLint("SetTextI18n")
    override fun bind(viewDataBinding: ViewDataBinding) {
        val binding = viewDataBinding as LayoutItemInShopBigRowBinding
        val context = binding.root.context

        ImageUtils.loadImageCenterInside(context, binding.image, shopItem.picture)

        // A positive discount shows a label such as "-20%", and zero or less hides it.
        if (shopItem.discount > 0) {
            binding.discountLabel.text = "-${shopItem.discount}%"
            binding.discountLabel.visibility = View.VISIBLE
        } else {
            binding.discountLabel.visibility = View.GONE
        }
        binding.title.text = shopItem.name
        binding.titleBig.text = shopItem.getTitleBig(binding.root.context)

        // Every branch sets the same six properties, so a rebound card keeps nothing from the item
        // it showed before. INFINITE_LIVES and PREMIUM_PASS get the special-offer panel, the gold
        // price bar, body_text_3 price colour, a FIT_END image and no overlay. The other types use
        // a gradient or colour background with the overlay and CENTER_INSIDE.
        when (shopItem.type) {
            ShopItem.Type.LIVES -> {
                binding.decorationImage.visibility = View.GONE
                binding.cardOverlay.visibility = View.VISIBLE
                binding.promoCardPicture.setImageResource(R.drawable.shape_gradient_item_bg_deep_orange)
                binding.priceBar.setBackgroundResource(R.color.dark_gunmetal_20_percent)
                binding.price.setTextColor(ContextCompat.getColor(binding.root.context, R.color.body_text_6))
                binding.image.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }

            ShopItem.Type.GEMS -> {
                // GEMS and INFINITE_LIVES are the only types that show the decoration image.
                binding.decorationImage.visibility = View.VISIBLE
                binding.cardOverlay.visibility = View.VISIBLE
                binding.promoCardPicture.setImageResource(R.drawable.shape_gradient_item_bg_pink)
                binding.priceBar.setBackgroundResource(R.color.dark_gunmetal_20_percent)
                binding.price.setTextColor(ContextCompat.getColor(binding.root.context, R.color.body_text_6))
                binding.image.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }

            ShopItem.Type.INFINITE_LIVES -> {
                binding.decorationImage.visibility = View.VISIBLE
                binding.cardOverlay.visibility = View.GONE
                binding.promoCardPicture.setImageResource(R.drawable.img_special_offer_panel_background)
                binding.priceBar.setBackgroundResource(R.drawable.shape_the_gold_horizontral)
                binding.price.setTextColor(ContextCompat.getColor(binding.root.context, R.color.body_text_3))
                binding.image.scaleType = ImageView.ScaleType.FIT_END
            }

            ShopItem.Type.ADS -> {
                binding.decorationImage.visibility = View.GONE
                binding.cardOverlay.visibility = View.VISIBLE
                binding.promoCardPicture.setImageResource(R.drawable.shape_gradient_item_bg_blue)
                binding.priceBar.setBackgroundResource(R.color.dark_gunmetal_20_percent)
                binding.price.setTextColor(ContextCompat.getColor(binding.root.context, R.color.body_text_6))
                binding.image.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }

            ShopItem.Type.PREMIUM_PASS -> {
                binding.decorationImage.visibility = View.GONE
                binding.cardOverlay.visibility = View.GONE
                binding.promoCardPicture.setImageResource(R.drawable.img_special_offer_panel_background)
                binding.priceBar.setBackgroundResource(R.drawable.shape_the_gold_horizontral)
                binding.price.setTextColor(ContextCompat.getColor(binding.root.context, R.color.body_text_3))
                binding.image.scaleType = ImageView.ScaleType.FIT_END
            }

            ShopItem.Type.UNSUPPORTED -> {
                binding.decorationImage.visibility = View.GONE
                binding.cardOverlay.visibility = View.VISIBLE
                binding.promoCardPicture.setImageResource(R.drawable.shape_gradient_item_bg_deep_orange)
                binding.priceBar.setBackgroundResource(R.color.dark_gunmetal_20_percent)
                binding.price.setTextColor(ContextCompat.getColor(binding.root.context, R.color.body_text_6))
                binding.image.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }

            ShopItem.Type.COMBINATION -> {
                binding.decorationImage.visibility = View.GONE
                binding.cardOverlay.visibility = View.VISIBLE
                binding.promoCardPicture.setImageResource(R.drawable.shape_gradient_item_bg_deep_orange)
                binding.priceBar.setBackgroundResource(R.color.dark_gunmetal_20_percent)
                binding.price.setTextColor(ContextCompat.getColor(binding.root.context, R.color.body_text_6))
                binding.image.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        }

        // The full-price row is visible only when there is a discount, so the pre-discount price
        // set below stays hidden when the discount is zero.
        if (shopItem.discount > 0) {
            binding.discountLabel.text = "-${shopItem.discount}%"
            binding.discountLabel.visibility = View.VISIBLE
            binding.fullPriceLayout.visibility = View.VISIBLE
        } else {
            binding.discountLabel.visibility = View.GONE
            binding.fullPriceLayout.visibility = View.GONE
        }

        // On the store price path the formatted price is shown as given, and the pre-discount
        // figure is derived from priceAmountMicros, falling back to 0 when the offer details are
        // missing.
        if (shopItem.isExternal && shopItem.productDetails != null) {
            val formattedPrice = shopItem.productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
            binding.price.text = formattedPrice
            val priceValue = shopItem.productDetails?.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0
            // This is the inverse of the discount: with a discount of 20 the multiplier is 100 /
            // 80 = 1.25, so 8,000,000 micros become 10,000,000.
            val multiplier = 100 / (100 - shopItem.discount).toFloat()
            val priceWithoutDiscount = (priceValue * multiplier).toLong()
            val currency = shopItem.productDetails?.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""
            // Dividing by 1,000,000 turns micros into whole units and drops any fraction, so
            // 9,990,000 micros with currency code EUR show as "EUR 9".
            binding.fullPrice.text = "$currency ${priceWithoutDiscount / 1000000}"
        }

        // On the internal price path both icons use the internal price's icon, and both amounts
        // are comma-formatted integers. tokenInt must be non-null here, or !! throws.
        if (shopItem.isInternal && shopItem.hasInternalPrice()) {
            binding.fullPriceCurrencyIcon.visibility = View.VISIBLE
            ImageUtils.loadImageFromAny(binding.root.context, binding.fullPriceCurrencyIcon, shopItem.internalPrice?.icon)
            binding.priceCurrencyIcon.visibility = View.VISIBLE
            ImageUtils.loadImageFromAny(binding.root.context, binding.priceCurrencyIcon, shopItem.internalPrice?.icon)
            binding.price.text = Utility.formatWithCommas(shopItem.internalPrice?.tokenInt!!)
            val multiplier = 100 / (100 - shopItem.discount).toFloat()
            // With tokenInt 400 and a discount of 20 this is 400 × 1.25 = 500.0, shown as "500",
            // and toInt truncates any fraction.
            val priceWithoutDiscount = shopItem.internalPrice?.tokenInt!! * multiplier
            binding.fullPrice.text = Utility.formatWithCommas(priceWithoutDiscount.toInt())
        } else {
            // The icons are hidden for any item without an internal price, which includes every
            // external item.
            binding.priceCurrencyIcon.visibility = View.GONE
            binding.fullPriceCurrencyIcon.visibility = View.GONE
        }

        // A popular item shows only the popular badge, so the two badges never appear together.
        binding.newBadge.visibility = if (shopItem.new && !shopItem.popular) View.VISIBLE else View.GONE
        binding.popularBadge.visibility = if (shopItem.popular) View.VISIBLE else View.GONE

        // The countdown shows only when discountUntil is non-empty and DateUtils reports more than
        // zero milliseconds left.
        if (!TextUtils.isEmpty(shopItem.discountUntil) && DateUtils.getMillisUntilEnd(shopItem.discountUntil!!) > 0) {
            binding.discountTimerLayout.visibility = View.VISIBLE
            val timeUntilEnd = DateUtils.getTimeUntilStreakText(shopItem.discountUntil!!)
            binding.discountTimeLeft.text = timeUntilEnd
        } else {
            binding.discountTimerLayout.visibility = View.GONE
        }

        // This runs after the type-specific background is set, so a given promo picture is loaded
        // into the same view, and without one the type's drawable stays.
        if (!TextUtils.isEmpty(shopItem.promoCardPicture)) {
            ImageUtils.loadImageWithPicasso(binding.root.context, binding.promoCardPicture, shopItem.promoCardPicture)
        }

        // The touch listener gives the press effect, and the click forwards the item to buyItem,
        // doing nothing when callback is null.
        binding.rootLayout.setOnTouchListener(PressEffectListener(binding.rootLayout, PressEffectListener.Type.BUTTON_SOLID))
        binding.rootLayout.setOnClickListener { callback?.buyItem(shopItem) }
    }

    /**
     * Returns the bound ShopItem as this row's data.
     */
    override fun data(): Any = shopItem
}
