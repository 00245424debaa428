/*
 * Binds a shop section header row. The Type picks the title string and the ribbon drawable, and
 * only the ADS type shows the question button. An optional block, controlled by
 * showAdsRemovedTimestamp, shows how long ads stay removed, read from stored preferences. bind
 * must receive a LayoutRibbonsTitleRowBinding; it keeps that binding in a field, fills every view,
 * and then wires the question button to the ShopFragment callback.
 */
package com.galvibex.android.app.adapter.view_type.shop

import android.view.View
import androidx.databinding.ViewDataBinding
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.databinding.LayoutRibbonsTitleRowBinding
import com.galvibex.android.app.ui.fragment.ShopFragment
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.touch_listener.PressEffectListener

/**
 * Because binding is declared in the body, this data class's equals and hashCode compare only
 * type, callback and showAdsRemovedTimestamp.
 */
data class RibbonsTitleViewType(
        val type: Type,
        val callback: ShopFragment?,
        val showAdsRemovedTimestamp: Boolean
) : ViewType<Any?> {

    /**
     * Stays null until the first bind and is replaced on each later bind, so it always holds the
     * latest row.
     */
    var binding: LayoutRibbonsTitleRowBinding? = null

    override fun getLayoutId(): Int = R.layout.layout_ribbons_title_row

    override fun bind(viewDataBinding: ViewDataBinding) {
        // The cast throws ClassCastException if the adapter passes a binding for a layout other
        // than the one getLayoutId returns.
        val rowBinding = viewDataBinding as LayoutRibbonsTitleRowBinding
        binding = rowBinding

        binding?.questionBtn?.visibility = if (type == Type.ADS) View.VISIBLE else View.GONE
        // Used as an expression, this when must cover every Type, so a new constant will not
        // compile until it gets a title here and a drawable below.
        binding?.titleText?.text = when (type) {
            Type.PROMO_OFFERS -> binding?.container?.context?.getString(R.string.title_promo_offers)
            Type.SPECIAL_OFFERS -> binding?.container?.context?.getString(R.string.title_special_offers)
            Type.ADS -> binding?.container?.context?.getString(R.string.title_go_ad_free)
            Type.GEMS -> binding?.container?.context?.getString(R.string.text_gems)
            Type.LIVES -> binding?.container?.context?.getString(R.string.text_lives)
            Type.FREEBIES -> binding?.container?.context?.getString(R.string.text_freebies)
            Type.SPECIAL_EVENTS -> binding?.container?.context?.getString(R.string.text_special_events)
            Type.ACTIVE_EVENTS -> binding?.container?.context?.getString(R.string.text_active_events)
            Type.UPCOMING_EVENTS -> binding?.container?.context?.getString(R.string.text_upcoming_events)
            Type.MISSIONS -> binding?.container?.context?.getString(R.string.text_missions)
            Type.TOURNAMENTS -> binding?.container?.context?.getString(R.string.text_tournaments)
            Type.PREMIUM_PASS -> binding?.container?.context?.getString(R.string.text_premium_pass)
            Type.DRAWS -> binding?.container?.context?.getString(R.string.text_lucky_draws)
        }

        binding?.ribbonImage?.setImageResource(when (type) {
            Type.PROMO_OFFERS -> R.drawable.img_ribbon_title_green
            Type.SPECIAL_OFFERS -> R.drawable.img_ribbon_title_orange
            Type.ADS -> R.drawable.img_ribbon_title_blue
            Type.GEMS -> R.drawable.img_ribbon_title_pink
            Type.LIVES -> R.drawable.img_ribbon_title_red
            Type.FREEBIES -> R.drawable.img_ribbon_title_purple
            // Some types share a drawable, for example FREEBIES and PREMIUM_PASS are both purple,
            // so the colour alone does not identify a section.
            Type.PREMIUM_PASS -> R.drawable.img_ribbon_title_purple
            Type.SPECIAL_EVENTS -> R.drawable.img_ribbon_title_wine
            Type.ACTIVE_EVENTS -> R.drawable.img_ribbon_title_green
            Type.UPCOMING_EVENTS -> R.drawable.img_ribbon_title_dark_blue
            Type.MISSIONS -> R.drawable.img_ribbon_title_dark_blue
            Type.TOURNAMENTS -> R.drawable.img_ribbon_title_wine
            Type.DRAWS -> R.drawable.img_ribbon_title_wine
        })

        // Visibility is set in both branches so that a recycled row, bound earlier with the flag
        // on, does not keep showing the block.
        if (showAdsRemovedTimestamp) {
            binding?.adsRemovedLayout?.visibility = View.VISIBLE
            // The elvis turns a null preference value into an empty string, so the date helper
            // never receives null.
            binding?.adsRemovedTimeText?.text = DateUtils.getTimeUntilStreakText(PrefsUtils.getStringPref("pref_user_disable_ads", "") ?: "")
            // For lifetime removal the countdown layout is hidden and a different message is
            // shown, even though the countdown text was already set above.
            if (Utility.isAdsDisabledForever()) {
                binding?.adsRemovedTimeLayout?.visibility = View.GONE
                binding?.adsRemovedText?.text = binding?.container?.context?.getString(R.string.text_ads_removed_for_lifetime2)
            } else {
                binding?.adsRemovedTimeLayout?.visibility = View.VISIBLE
                binding?.adsRemovedText?.text = binding?.container?.context?.getString(R.string.text_ads_removed)
            }
        } else {
            binding?.adsRemovedLayout?.visibility = View.GONE
        }

        // These listeners replace the ones set on the previous bind, so they do not stack on a
        // recycled row.
        rowBinding.questionBtn.setOnTouchListener(PressEffectListener(rowBinding.questionBtn, PressEffectListener.Type.BUTTON_SOLID))
        rowBinding.questionBtn.setOnClickListener {
            // The callback is nullable, so with no fragment the tap does nothing.
            callback?.clickedOnQuestionIcon()
        }
    }

    override fun data(): Any? {
        return true
    }

    enum class Type {
        PROMO_OFFERS,
        SPECIAL_OFFERS,
        ADS,
        GEMS,
        LIVES,
        FREEBIES,
        SPECIAL_EVENTS,
        ACTIVE_EVENTS,
        UPCOMING_EVENTS,
        MISSIONS,
        TOURNAMENTS,
        PREMIUM_PASS,
        DRAWS
    }

    interface Callback {
        fun clickedOnQuestionIcon()
    }
}
