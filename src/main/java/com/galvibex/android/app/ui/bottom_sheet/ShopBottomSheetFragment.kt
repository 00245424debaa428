/*
 * Shows a bottom sheet that lists shop items in titled ribbon sections, with the user's gem
 * balance. newInstance stores the items, the item callback and the sheet type in public fields,
 * and onCreateView reads them. In PREMIUM_PASS mode, onCreateView also wires the view model to the
 * host activity's billing interface and starts loading. onViewCreated then calls fillAdapter,
 * which filters, groups and sorts the items and then passes each group to buildRibbonSection. It
 * replaces the adapter contents with the combined rows.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.ViewTypeAdapter
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.adapter.view_type.common.SpaceViewType
import com.galvibex.android.app.adapter.view_type.shop.ItemInShopBigViewType
import com.galvibex.android.app.adapter.view_type.shop.ItemInShopViewType
import com.galvibex.android.app.adapter.view_type.shop.ItemsInShopViewType
import com.galvibex.android.app.adapter.view_type.shop.RibbonsTitleViewType
import com.galvibex.android.app.databinding.BottomSheetShopBinding
import com.galvibex.android.app.exceptions.lazyDelegate
import com.galvibex.android.app.model.ShopItem
import com.galvibex.android.app.ui.activity.base.BillingBaseActivity
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.touch_listener.PressEffectListener
import com.galvibex.android.app.viewModel.ShopViewModel
import java.util.ConcurrentModificationException
import java.lang.NullPointerException

class ShopBottomSheetFragment : BaseBottomSheetDialogFragment() {
    lateinit var binding: BottomSheetShopBinding
    private val adapter: ViewTypeAdapter<ViewType<*>> by lazyDelegate { ViewTypeAdapter() }

    /**
     * Set by newInstance, and overwritten with the filtered list each time fillAdapter runs.
     */
    var shopItems: ArrayList<ShopItem> = arrayListOf()
    var callback: ItemInShopViewType.Callback? = null

    /**
     * Only PREMIUM_PASS changes behaviour; any other value shows just the locally built list.
     */
    var type = Type.UNKNOWN

    lateinit var viewModel: ShopViewModel

    companion object {
        val TAG = Utility.simpleNameOf(ShopBottomSheetFragment::class.java)

        @JvmStatic
        fun newInstance(shopItems: ArrayList<ShopItem>, shopItemListener: ItemInShopViewType.Callback?, type: Type = Type.UNKNOWN): ShopBottomSheetFragment {
            return ShopBottomSheetFragment().apply {
                dialog?.window?.let {
                    DisplayUtility.setMarginBottom(it, 0)
                }
                // These assignments happen before the fragment is attached, so onCreateView and
                // fillAdapter see them on first display.
                this.shopItems = shopItems
                this.callback = shopItemListener
                this.type = type
            }
        }

        enum class Type {
            PREMIUM_PASS,
            UNKNOWN
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { applyShowListener(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is scoped to this fragment, so it lives as long as this sheet and is not
        // shared with the activity.
        viewModel = ViewModelProvider(this).get(ShopViewModel::class.java)
        val themedInflater = LayoutInflater.from(context)
        binding = BottomSheetShopBinding.inflate(themedInflater)
        if (this.type == Type.PREMIUM_PASS) {
            viewModel.apply {
                fragment = null
                // The cast requires the host activity to be a BillingBaseActivity; any other host
                // throws ClassCastException here.
                billingInterface = (activity as BillingBaseActivity).billingInterface
                callback = this@ShopBottomSheetFragment.callback
                loadShopItems()
                // Once loaded, the list is rebuilt from the loaded premium pass items
                // (BottomSheetObserver 9), on top of the first build in onViewCreated.
                loadingState.observe(viewLifecycleOwner, BottomSheetObserver(this@ShopBottomSheetFragment, 9))
            }
            // In premium mode the loading view is hidden at once and the premium container and
            // cross button are shown, without waiting for the load.
            binding.loadingView.visibility = View.GONE
            binding.premiumContainer.visibility = View.VISIBLE
            binding.crossBtnView.showCrossBtn(true, activity)
            binding.crossBtnView.refresh()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fillAdapter()
    }

    fun fillAdapter() {
        // fillAdapter can run more than once; each run reassigns the listeners, layout manager and
        // adapter, and rebuilds every row.
        binding.closeBtn.setOnTouchListener(PressEffectListener(binding.closeBtn, PressEffectListener.Type.BUTTON))
        binding.closeBtn.setOnClickListener { dismiss() }
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        val items = ArrayList<ViewType<*>>()

        // throw out shop items w/o product details
        shopItems = shopItems.filter { item ->
            if (!item.isExternal) return@filter true
            if (item.productDetails != null) return@filter true
            return@filter false
        } as ArrayList<ShopItem>

        // group shop items by type
        var combinations = ArrayList<ShopItem>()
        var adsItems = ArrayList<ShopItem>()
        var gemsItems = ArrayList<ShopItem>()
        var livesItems = ArrayList<ShopItem>()
        var premiumItems = ArrayList<ShopItem>()
        for (item in shopItems) {
            when (item.type) {
                ShopItem.Type.COMBINATION -> {
                    combinations.add(item)
                }
                ShopItem.Type.ADS -> {
                    adsItems.add(item)
                }
                ShopItem.Type.GEMS -> {
                    gemsItems.add(item)
                }
                ShopItem.Type.LIVES -> {
                    livesItems.add(item)
                }
                ShopItem.Type.INFINITE_LIVES -> {
                    livesItems.add(item)
                }
                ShopItem.Type.PREMIUM_PASS -> {
                    premiumItems.add(item)
                }
                ShopItem.Type.UNSUPPORTED -> {
                    // UNSUPPORTED items are skipped and appear in no section.
                    continue
                }
            }
        }
        combinations.sortBy { item ->
            item.disabledAdsPeriod?.let { (item.gemsCount * 1_000_000) + (it.years * 365) + (it.months * 31) + it.days } ?: item.gemsCount
        }
        gemsItems.sortBy { it.gemsCount }
        livesItems.sortBy { it.livesCount }
        // Ad-free length in approximate days, for example 1 year, 2 months and 3 days gives 365 +
        // 62 + 3 = 430. Items without a period get 0 and sort first.
        adsItems.sortBy { it.disabledAdsPeriod?.let { (it.years * 365) + (it.months * 31) + it.days } ?: 0 }
        // sortBy is stable, so after this sort gemsCount is the primary order and the key from the
        // earlier sort only breaks ties.
        combinations.sortBy { it.gemsCount }
        // when ads are already disabled, drop combinations that disable ads
        if (Utility.areAdsDisabled()) {
            val filteredCombinations = combinations.filter { !it.hasDisabledAds() }
            combinations = filteredCombinations as ArrayList<ShopItem>
        }

        // build sections
        try {
            // Sections appear in this fixed order: special offers, premium pass, gems, lives. An
            // empty group adds nothing.
            items.addAll(buildRibbonSection(RibbonsTitleViewType.Type.SPECIAL_OFFERS, combinations))
            items.addAll(buildRibbonSection(RibbonsTitleViewType.Type.PREMIUM_PASS, premiumItems))
            items.addAll(buildRibbonSection(RibbonsTitleViewType.Type.GEMS, gemsItems))
            items.addAll(buildRibbonSection(RibbonsTitleViewType.Type.LIVES, livesItems))
            items.add(SpaceViewType(40))
        } catch (e: ConcurrentModificationException) {
            e.printStackTrace()
        }
        adapter.replaceItems(items)

        // The balance comes from the saved preference and shows 0 when the key is unset.
        val gems = PrefsUtils.getIntPref("pref_user_gems", 0)
        binding.gemsText.text = Utility.formatWithCommas(gems)
    }

    /**
     * Returns the rows for one section: a 40 spacer and a title, then a 16 spacer, one large row
     * per promo item and a single row holding every non-promo item.
     */
    fun buildRibbonSection(type: RibbonsTitleViewType.Type, shopItems: ArrayList<ShopItem>): ArrayList<ViewType<*>> {
        val bigItems = ArrayList<ShopItem>()
        val smallItems = ArrayList<ShopItem>()
        for (item in shopItems) {
            try {
                if (item.promo) {
                    bigItems.add(item)
                } else {
                    smallItems.add(item)
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }

        val items = ArrayList<ViewType<*>>()
        // For an empty input no spacer or title is produced, so the whole section disappears.
        if (shopItems.isEmpty()) return items

        items.add(SpaceViewType(40))
        items.add(RibbonsTitleViewType(type, null, false))

        // For an ADS section while ads are disabled, only the spacer and the title are returned,
        // without items.
        if (!(type == RibbonsTitleViewType.Type.ADS && Utility.areAdsDisabled())) {
            items.add(SpaceViewType(16))
            for (bigItem in bigItems) {
                items.add(ItemInShopBigViewType(bigItem, callback))
            }

            // This row is added even when no item is non-promo, in which case it receives an empty
            // list.
            items.add(ItemsInShopViewType(smallItems, callback))
        }

        return items
    }
}
