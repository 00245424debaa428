/*
 * Renders one shop offer as a card in a two-column grid and fills it from a ShopItem. bind sizes
 * the card to half the screen width and styles it by item type. It sends card clicks to the
 * callback's buyItem, then sets the discount badge, the price, the undiscounted price, the new and
 * popular badges and the discount timer. External items take their price from productDetails,
 * given in micros. Internal items that have an internal price instead show a token amount next to
 * a currency icon loaded from internalPrice.
 */
package com.galvibex.android.app.adapter.view_type.shop

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.databinding.LayoutItemInShopRowBinding
import com.galvibex.android.app.model.ShopItem
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.touch_listener.PressEffectListener

data class ItemInShopViewType(val shopItem: ShopItem, val callback: ItemInShopViewType.Callback?) : ViewType<Any> {

    /**
     * bind only ever calls buyItem, passing the bound ShopItem when the card is clicked; the other
     * three methods are not invoked from this class.
     */
    interface Callback {
        fun buyItem(item: ShopItem)
        fun boughtItem()
        fun boughtItemError()
        fun boughtItemPending()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_item_in_shop_row
    }

    override fun bind(viewDataBinding: ViewDataBinding) {
        val binding = viewDataBinding as LayoutItemInShopRowBinding
        // Both currency icons start hidden on every bind so a recycled row drops icons from its
        // previous item; the internal-price branch below shows them again.
        binding.priceCurrencyIcon.visibility = View.GONE
        binding.fullPriceCurrencyIcon.visibility = View.GONE

        val itemContainer = binding.itemContainer
        val layoutParams = itemContainer.getLayoutParams() as RecyclerView.LayoutParams
        // Item width for a two-column grid
        val metrics = binding.getRoot().context.resources.displayMetrics

        // Width in dp
        val dpWidth = ((metrics.widthPixels / metrics.density).toInt() - 24) / 2
        // The width comes from the screen width in dp, minus 24 dp, halved, then converted back to
        // pixels. For example, 1080 px at density 3 gives 360 dp, then 336 dp, then a card of 168
        // dp. Integer division drops any odd half dp.
        layoutParams.width = Utility.dpToPxInt(dpWidth)
        itemContainer.setLayoutParams(layoutParams)

        ImageUtils.loadImageCenterInside(binding.getRoot().context, binding.image, shopItem.picture)
        binding.title.text = shopItem.name

        binding.titleBig.text = shopItem.getTitleBig(binding.getRoot().getContext())

        val cardView = binding.card
        val gradientView = binding.gradientBackground
        val typeIcon = binding.typeIcon
        // ADS, GEMS, LIVES and INFINITE_LIVES set the card color, icon visibility and gradient.
        // PREMIUM_PASS and COMBINATION set only the icon and gradient, and UNSUPPORTED changes
        // none of the three.
        when (shopItem.type) {
            ShopItem.Type.ADS -> {
                cardView.setCardBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.silk))
                typeIcon.visibility = View.GONE
                gradientView.setBackgroundResource(R.drawable.shape_gradient_item_bg_blue)
            }

            ShopItem.Type.GEMS -> {
                cardView.setCardBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.sky_purple))
                typeIcon.visibility = View.VISIBLE
                gradientView.setBackgroundResource(R.drawable.shape_gradient_item_bg_pink)
            }

            ShopItem.Type.INFINITE_LIVES -> {
                cardView.setCardBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.sky_red))
                typeIcon.visibility = View.GONE
                gradientView.setBackgroundResource(R.drawable.shape_gradient_item_bg_deep_orange)
            }

            ShopItem.Type.LIVES -> {
                cardView.setCardBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.sky_red))
                typeIcon.visibility = View.GONE
                gradientView.setBackgroundResource(R.drawable.shape_gradient_item_bg_deep_orange)
            }

            ShopItem.Type.PREMIUM_PASS -> {
                typeIcon.visibility = View.VISIBLE
                gradientView.setBackgroundResource(R.drawable.shape_gradient_item_bg_purple)
            }

            ShopItem.Type.COMBINATION -> {
                typeIcon.visibility = View.VISIBLE
                gradientView.setBackgroundResource(R.drawable.shape_gradient_item_bg_orange)
            }

            ShopItem.Type.UNSUPPORTED -> {}
        }

        // With a null callback the click does nothing.
        cardView.setOnClickListener { callback?.buyItem(shopItem) }
        cardView.setOnTouchListener(
            PressEffectListener(
                cardView,
                PressEffectListener.Type.BUTTON_SOLID
            )
        )

        val discount = shopItem.discount
        val discountBadgeView = binding.discountBadge
        val discountTextView = binding.discountText
        // Only a positive discount shows the badge. For example, 15 renders as "-15%", and zero or
        // a negative value hides both the text and the badge.
        if (discount > 0) {
            discountTextView.text = "-" + shopItem.discount + "%"
            discountTextView.visibility = View.VISIBLE
            discountBadgeView.visibility = View.VISIBLE
        } else {
            discountTextView.visibility = View.GONE
            discountBadgeView.visibility = View.GONE
        }


        val priceTextView = binding.priceText
        val convertedPriceTextView = binding.convertedPriceText

        // This runs only when productDetails is present; otherwise priceText and
        // convertedPriceText keep whatever text they already had.
        if (shopItem.isExternal && shopItem.productDetails != null) {
            val priceDetails = shopItem.productDetails

            val priceFormatted = priceDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
            priceTextView.text = priceFormatted

            val originalPriceMicros =
                (if ((priceDetails != null) && (priceDetails.oneTimePurchaseOfferDetails != null)) priceDetails.oneTimePurchaseOfferDetails!!.getPriceAmountMicros() else 0L)
            // This rebuilds the pre-discount price from the discounted one. With discount 20 and
            // 8,000,000 micros, 100/80 × 8,000,000 gives 10,000,000 micros.
            val convertedPriceValue =
                (100f / (100f - shopItem.discount) * originalPriceMicros).toLong()
            val convertedPriceCurrency =
                ((if ((priceDetails != null) && (priceDetails.oneTimePurchaseOfferDetails != null)) priceDetails.oneTimePurchaseOfferDetails!!.getPriceCurrencyCode() else "") ?: "")
            // Integer division by 1,000,000 turns micros into whole currency units and drops the
            // fraction, so 10,990,000 micros prints as "USD 10".
            convertedPriceTextView.text = convertedPriceCurrency + " " + (convertedPriceValue / 1000000)
        }

        val priceCurrencyIcon = binding.priceCurrencyIcon

        if (shopItem.isInternal && shopItem.hasInternalPrice()) {
            binding.fullPriceCurrencyIcon.visibility = View.VISIBLE
            ImageUtils.loadImageFromAny(
                binding.getRoot().context,
                binding.fullPriceCurrencyIcon,
                shopItem.internalPrice?.icon
            )
            priceCurrencyIcon.visibility = View.VISIBLE
            ImageUtils.loadImageFromAny(
                binding.getRoot().context,
                priceCurrencyIcon,
                shopItem.internalPrice?.icon
            )
            // The !! throws a NullPointerException if internalPrice or its tokenInt is null at
            // this point.
            val internalPriceValue = shopItem.internalPrice?.tokenInt!!
            priceTextView.text = Utility.formatWithCommas(internalPriceValue)
            // This uses the same undiscounted-price formula on tokens. For example, 900 tokens at
            // 10% gives 100/90 × 900 ≈ 1000.00006, which toInt truncates to 1000.
            convertedPriceTextView.text =
                Utility.formatWithCommas((100f / (100f - shopItem.discount) * shopItem.internalPrice!!.tokenInt!!).toInt())
        } else {
            // Only the icons are hidden here; the price texts are left as set above.
            priceCurrencyIcon.visibility = View.GONE
            binding.fullPriceCurrencyIcon.visibility = View.GONE
        }

        // The new badge is suppressed whenever the item is popular, so at most one of the two
        // badges is shown.
        if (shopItem.new && !shopItem.popular) {
            binding.newBadge.visibility = View.VISIBLE
        } else {
            binding.newBadge.visibility = View.GONE
        }

        if (shopItem.popular) {
            binding.popularBadge.visibility = View.VISIBLE
        } else {
            binding.popularBadge.visibility = View.GONE
        }

        val discountUntil = shopItem.discountUntil
        val timeLayout = binding.timerLayout

        // Update stop time layout
        if (!TextUtils.isEmpty(discountUntil) && (DateUtils.getMillisUntilEnd(discountUntil!!) > 0)) {
            timeLayout.visibility = View.VISIBLE
            binding.timerText.text = DateUtils.getTimeUntilStreakText(discountUntil)
        } else {
            timeLayout.visibility = View.GONE
        }
    }

    /**
     * The adapter compares or identifies rows through this value, the wrapped ShopItem.
     */
    override fun data(): Any {
        return shopItem
    }

}
