/*
 * Shows the shop as a vertical RecyclerView list built by ShopViewModel and runs each purchase
 * through confirmation dialogs. Tapping an item stores it in pendingItem and opens the buy dialog.
 * On confirmation, store items go to the activity's billing interface with the view model as
 * listener, while internal items are checked against the balance and bought through the view
 * model. The result callbacks come back here because onCreateView registers the fragment as the
 * view model's callback. The first load starts when the fragment first becomes visible, and a
 * scroll target waits in pendingScroll until the list has items.
 */
package com.galvibex.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.ViewTypeAdapter
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.adapter.view_type.shop.ItemInShopViewType
import com.galvibex.android.app.adapter.view_type.shop.RibbonsTitleViewType
import com.galvibex.android.app.client.rpc.request.VerifyPurchaseRpcRequest
import com.galvibex.android.app.databinding.FragmentShopBinding
import com.galvibex.android.app.model.ShopItem
import com.galvibex.android.app.model.Token
import com.galvibex.android.app.ui.activity.base.BillingBaseActivity
import com.galvibex.android.app.ui.fragment.dialog.BuyErrorDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.BuyItemFromShopDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.BuyPendingDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.NoAdsInfoDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.NotEnoughCurrencyDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.NotEnoughGemsDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.PremiumPassBoughtDialogFragment
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.viewModel.ShopViewModel

class ShopFragment : Fragment(),
        RibbonsTitleViewType.Callback,
        ItemInShopViewType.Callback,
        BuyItemFromShopDialogFragment.Callback,
        NotEnoughGemsDialogFragment.Callback {

    /**
     * Created on first use and kept for the fragment's lifetime, so the loading observer and
     * setUserVisibleHint both fill the same adapter.
     */
    val adapter: ViewTypeAdapter<ViewType<*>> by lazy { ViewTypeAdapter() }
    private lateinit var binding: FragmentShopBinding
    /**
     * The item the user last tapped; boughtItem reads it, so a success result arriving before any
     * buyItem call shows nothing.
     */
    private var pendingItem: ShopItem? = null
    lateinit var viewModel: ShopViewModel
    /**
     * Set after the first visible load, so later visibility changes refresh the balance and
     * rebuild the list instead of loading again.
     */
    private var loaded = false
    /**
     * JvmField exposes this as a plain field to Java callers; scrollTo resets it to DEFAULT once a
     * scroll has happened.
     */
    @JvmField
    var pendingScroll: ScrollTo = ScrollTo.PREMIUM_PASS

    enum class ScrollTo {
        DEFAULT, GEMS, LIVES, PREMIUM_PASS
    }

    companion object {
        fun newInstance() = ShopFragment()
    }

    /**
     * The isAdded check keeps dialogs off a detached fragment. Internal items refresh the balance,
     * and items that change the offer (no ads, premium pass, infinite lives) reload the list
     * before the buy dialog reopens with true as its third argument.
     */
    override fun boughtItem() {
        if (isAdded) {
            pendingItem?.let { item ->
                if (item.isInternal) binding.userBalanceView.refresh()

                if (item.hasDisabledAds() || item.hasPremiumPass() || item.hasInfiniteLives()) {
                    viewModel.loadShopItems()
                }
                BuyItemFromShopDialogFragment.newInstance(item, this, true).show(requireActivity().supportFragmentManager, BuyItemFromShopDialogFragment.TAG)
            }
        }
    }

    /**
     * Only premium pass items lead to a further dialog; any other confirmation ends here.
     */
    override fun boughtItemConfirmed(item: ShopItem) {
        if (item.hasPremiumPass()) {
            PremiumPassBoughtDialogFragment.newInstance(item).show(requireActivity().supportFragmentManager, PremiumPassBoughtDialogFragment.TAG)
        }
    }

    override fun boughtItemError() {
        if (isAdded) {
            BuyErrorDialogFragment.newInstance().show(requireActivity().supportFragmentManager, BuyErrorDialogFragment.TAG)
        }
    }

    override fun boughtItemPending() {
        if (isAdded) {
            BuyPendingDialogFragment.newInstance().show(requireActivity().supportFragmentManager, BuyPendingDialogFragment.TAG)
        }
    }

    /**
     * pendingItem is set before the dialog opens so that boughtItem can find the item when the
     * result arrives.
     */
    override fun buyItem(item: ShopItem) {
        pendingItem = item

        BuyItemFromShopDialogFragment.newInstance(item, this, false).show(requireActivity().supportFragmentManager, BuyItemFromShopDialogFragment.TAG)
    }

    override fun buyItemConfirmed(item: ShopItem) {
        if (item.isExternal && item.productDetails != null) {
            // A non-promo item uses PLACE_SHOP_DEFAULT, and a promo item with a single reward uses
            // PLACE_SHOP_PROMO_CARD; any other promo item uses PLACE_SHOP_PROMO_SECTION.
            viewModel.placement = when {
                !item.promo -> VerifyPurchaseRpcRequest.PLACE_SHOP_DEFAULT
                item.hasSingleReward() -> VerifyPurchaseRpcRequest.PLACE_SHOP_PROMO_CARD
                else -> VerifyPurchaseRpcRequest.PLACE_SHOP_PROMO_SECTION
            }

            (activity as BillingBaseActivity).billingInterface.buyProduct(item.productDetails!!, viewModel)
        } else {
            // Internal items, and external items without productDetails, end up here. A null
            // internalPrice skips the balance check and buys at once. A gems shortfall opens the
            // gems dialog, which can call buyMoreGems; other token types get the generic dialog,
            // and the return stops the purchase.
            item.internalPrice?.let {
                if (!it.haveEnough()) {
                    when (it.type) {
                        Token.Type.GEMS -> NotEnoughGemsDialogFragment.newInstance(this).show(requireActivity().supportFragmentManager, NotEnoughGemsDialogFragment.TAG)
                        else -> NotEnoughCurrencyDialogFragment.newInstance(it).show(requireActivity().supportFragmentManager, NotEnoughCurrencyDialogFragment.TAG)
                    }

                    return
                }
            }

            viewModel.buyInternalItem(item)
        }
    }

    /**
     * Puts the row at adsEndIndex at the top, the same position that ScrollTo.GEMS uses.
     */
    override fun buyMoreGems() {
        val layoutManager = binding.contentList.layoutManager as LinearLayoutManager

        layoutManager.scrollToPositionWithOffset(viewModel.adsEndIndex, 0)
    }

    fun scrollTo(scrollTo: ScrollTo) {
        if (adapter.items.size > 0) {
            val layoutManager = binding.contentList.layoutManager as LinearLayoutManager
            // Each target maps to an index that the view model records when it builds the list;
            // DEFAULT always maps to row 0.
            val itemIndex = when(scrollTo) {
                ScrollTo.DEFAULT -> 0
                ScrollTo.LIVES -> viewModel.gemsEndIndex
                ScrollTo.PREMIUM_PASS -> viewModel.premiumPassIndex
                ScrollTo.GEMS -> viewModel.adsEndIndex
            }
            layoutManager.scrollToPositionWithOffset(itemIndex, Utility.dpToPxInt(0))

            // Cleared after scrolling so that a later deferred scroll does not jump back to this
            // target.
            pendingScroll = ScrollTo.DEFAULT
        }
        else {
            // List not filled yet, remember the target for later
            pendingScroll = scrollTo
        }
    }

    override fun clickedOnQuestionIcon() {
        NoAdsInfoDialogFragment.newInstance().show(requireActivity().supportFragmentManager, NoAdsInfoDialogFragment.TAG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProviders.of(this).get(ShopViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop, container, false)

        // With no context, only the inflated root is returned, and the list, listeners and view
        // model links are left unset.
        context ?: return binding.root

        binding.fragment = this

        // The empty listener consumes taps so they do not reach the views under the loading
        // overlay.
        binding.loadingView.setOnClickListener { }

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val contentList = binding.contentList
        contentList.layoutManager = layoutManager
        contentList.adapter = adapter

        val userBalanceView = binding.userBalanceView
        userBalanceView.enableAvatarClickListener()
        userBalanceView.showProfile(false)
        userBalanceView.showGemsInFirstRow(true)

        binding.layoutSwipe.setColorSchemeResources(R.color.primary)
        // A pull-to-refresh reloads both the shop items and the user's balance.
        binding.layoutSwipe.setOnRefreshListener {
            viewModel.loadShopItems()
            binding.userBalanceView.refresh()
        }

        // The boolean maps only to LOADING or SUCCESS, so isRefreshing is set false on every
        // change, which stops the swipe spinner. On SUCCESS the list is rebuilt and a
        // ShopScrollRunnable with 1 is posted to run after the RecyclerView takes the new items.
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            val loading = if (isLoading) LoadingState.LOADING else LoadingState.SUCCESS
            if (isAdded) {
                requireActivity().invalidateOptionsMenu()
                if (loading == LoadingState.SUCCESS) {
                    adapter.replaceItems(viewModel.getList(requireContext()))
                    binding.contentList.post(ShopScrollRunnable(this, 1))
                }

                with(binding) {
                    loadingView.visibility = if (loading.isLoadingOrRetry()) View.VISIBLE else View.GONE
                    contentList.visibility = if(loading == LoadingState.SUCCESS && adapter.items.isNotEmpty()) View.VISIBLE else View.GONE
                    layoutSwipe.isRefreshing = loading == LoadingState.REFRESH

                    // A successful load with no items keeps the loading view visible with the
                    // empty-shop text; every other state sets the retry text.
                    if(loading == LoadingState.SUCCESS && adapter.items.isEmpty()) {
                        loadingView.visibility = View.VISIBLE
                        loadingView.setText(R.string.shop_empty_pass_text, getString(R.string.premium_pass))
                    } else {
                        loadingView.setText(R.string.loading_view_retry)
                    }
                }
            }
        }

        val billingInterface = (activity as BillingBaseActivity).billingInterface

        // These links let the view model reach billing and call this fragment's result methods, so
        // they must be set before setUserVisibleHint triggers a load.
        viewModel.fragment = this
        viewModel.callback = this
        viewModel.billingInterface = billingInterface

        return binding.root
    }

    /**
     * The first visible call loads the items once the view model exists, and later visible calls
     * refresh the balance and reuse the loaded data.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser && loaded) {
            binding.userBalanceView.refresh()
        }

        // The hint may arrive before onCreateView has set up the view model
        if (isVisibleToUser && !loaded && ::viewModel.isInitialized) {
            viewModel.loadShopItems()
            // The purchases the store says the user owns are verified again, which restores them.
            viewModel.billingInterface?.getPurchasedProducts(viewModel)
            loaded = true
        } else if (isVisibleToUser && loaded) {
            adapter.replaceItems(viewModel.getList(requireContext()))
            // Posts ShopScrollRunnable with 0 here, whereas the loading observer posts it with 1.
            binding.contentList.post(ShopScrollRunnable(this, 0))
        }
    }
}
