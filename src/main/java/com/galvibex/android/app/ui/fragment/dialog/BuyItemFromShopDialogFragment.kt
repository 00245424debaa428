/*
 * Dialog for one shop item with a single action button whose meaning depends on isBought. Before
 * purchase, the button shows the price and reports buyItemConfirmed; after purchase, it reads
 * continue and reports boughtItemConfirmed. Either way the dialog closes afterwards. The item, the
 * callback and the flag are set only through newInstance, in fields that do not survive
 * recreation. price prefers the store's formatted one-time price and falls back to the internal
 * price.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.FragmentDialogBuyItemFromShopBinding
import com.galvibex.android.app.model.ShopItem
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.touch_listener.PressEffectListener

/**
 * Shows a shop item before it is bought (its price on the buy button, which confirms the
 * purchase) or after (the button continues). Close only dismisses.
 */
class BuyItemFromShopDialogFragment : BaseDialogFragment() {

    interface Callback {
        fun buyItemConfirmed(item: ShopItem)
        fun boughtItemConfirmed(item: ShopItem)
    }

    /**
     * Held only in fields, set by newInstance; a recreated instance has no item and closes.
     */
    private var shopItem: ShopItem? = null
    /**
     * A plain field so Java callers can assign it directly.
     */
    @JvmField
    var callback: Callback? = null
    @JvmField
    var isBought = false

    lateinit var binding: FragmentDialogBuyItemFromShopBinding

    /**
     * Throws when the dialog was recreated without an item.
     */
    fun getItem(): ShopItem = shopItem!!

    override fun onDismissRequested() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogBuyItemFromShopBinding.inflate(LayoutInflater.from(context))

        val item = shopItem
        // A recreated instance has lost its item, so it closes at once and returns a view with
        // empty texts.
        if (item == null) {
            dismissAllowingStateLoss()
            return binding.root
        }
        binding.title.text = item.name
        binding.description.text = item.getTitleBig(requireContext())
        binding.buyBtn.text = if (isBought) getString(R.string.text_continue) else getString(R.string.text_buy_for_x, price(item))

        binding.closeBtn.setOnTouchListener(PressEffectListener(binding.closeBtn, PressEffectListener.Type.BUTTON_SOLID))
        binding.closeBtn.setOnClickListener { dismissAllowingStateLoss() }
        binding.buyBtn.setOnTouchListener(PressEffectListener(binding.buyBtn, PressEffectListener.Type.BUTTON_SOLID))
        binding.buyBtn.setOnClickListener {
            // A null callback still closes the dialog, with nothing reported.
            if (isBought) callback?.boughtItemConfirmed(item) else callback?.buyItemConfirmed(item)
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    /** The store's price for a store item, else the internal price with its currency. */
    private fun price(item: ShopItem): String =
        item.productDetails?.oneTimePurchaseOfferDetails?.formattedPrice
            ?: item.internalPrice?.completeValueWithCurrency.orEmpty()

    companion object {
        // The tag this dialog is shown under, so callers can find or dedupe it in the fragment
        // manager.
        val TAG: String = Utility.simpleNameOf(BuyItemFromShopDialogFragment::class.java)

        fun newInstance(item: ShopItem, callback: Callback?, isBought: Boolean): BuyItemFromShopDialogFragment {
            val fragment = BuyItemFromShopDialogFragment()
            fragment.shopItem = item
            fragment.callback = callback
            fragment.isBought = isBought
            return fragment
        }
    }
}
