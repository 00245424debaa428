/*
 * A game screen base that turns purchase, shop, rewarded-ad and sharing requests from the game
 * into dialogs, shop sheets and view-model calls. Gem purchases compare the stored gem balance
 * with the cost and open a shop bottom sheet when it falls short. buyType records which flow
 * opened that sheet, so an external store purchase is tagged with a matching place constant before
 * it goes to the billing activity. itemForGems and pendingShopItem carry the chosen item across
 * dialog round trips until a result callback uses it and clears it. Most screen-controller hooks
 * are left empty for subclasses to fill.
 */
package com.galvibex.android.app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.view_type.shop.ItemInShopViewType
import com.galvibex.android.app.client.rpc.request.VerifyPurchaseRpcRequest
import com.galvibex.android.app.helper.RewardedVideoHelper
import com.galvibex.android.app.model.ItemForGems
import com.galvibex.android.app.model.Lives
import com.galvibex.android.app.model.Price
import com.galvibex.android.app.model.Quest
import com.galvibex.android.app.model.ShopItem
import com.galvibex.android.app.ui.activity.base.BillingBaseActivity
import com.galvibex.android.app.ui.bottom_sheet.ShopBottomSheetFragment
import com.galvibex.android.app.ui.fragment.dialog.BuyErrorDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.BuyInGameItemDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.BuyItemFromShopDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.BuyPendingDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.BuySuccessDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.LivesInfoDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.NotEnoughGemsDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.OutOfLivesDialogFragment
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.utility.game.ScreenControllerInterface
import com.galvibex.android.app.viewModel.BaseGameViewModel
import com.galvibex.android.app.viewModel.NewGameViewModel

open class BaseGameFragment : Fragment(),
    ScreenControllerInterface,
    BuyInGameItemDialogFragment.Callback,
    ItemInShopViewType.Callback,
    BuyItemFromShopDialogFragment.Callback {

    /**
     * Supplies the game live data, shop items, prefs helper, game controller and purchase calls
     * that every flow here uses; it is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: NewGameViewModel

    /** The game's view model as this base class knows it; the screen sets it once the game is set up. */
    lateinit var gameViewModel: BaseGameViewModel

    /** A dialog open over the game; while one is, leaving the app does not pause the gameplay from here. */
    var openedDialog: DialogFragment? = null

    /** Swallows the system back while enabled (disableBack). */
    private val backBlocker = object : OnBackPressedCallback(false) {
        // The empty body is what blocks back: an enabled callback consumes the event, so the
        // dispatcher neither pops the back stack nor finishes the activity.
        override fun handleOnBackPressed() {}
    }

    /**
     * The last shop sheet shown; buyItem dismisses it before opening the item confirmation.
     */
    var shopBottomSheetFragment: ShopBottomSheetFragment? = null
    /**
     * The gem item awaiting confirmation; purchaseItemWithGems sets it, boughtItemConfirmed
     * reopens it, and only a success result (request code 1) clears it.
     */
    var itemForGems: ItemForGems? = null
    /**
     * The shop item picked in buyItem; boughtItem shows it once more and clears it, and opening
     * the shop from purchaseItem or showLivesShop also clears it.
     */
    var pendingShopItem: ShopItem? = null
    /**
     * Read only by buyItemConfirmed to choose the purchase place; in this class nothing assigns
     * UNLOCK_MISSION.
     */
    var buyType: BuyType = BuyType.EXTRA_LIFE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets canceled as the default result, so finishing through closeGame or back reports
        // canceled unless something sets another result later.
        activity?.setResult(Activity.RESULT_CANCELED)
        // Registered with this fragment as lifecycle owner, so the dispatcher drops it when the
        // fragment is destroyed; it starts disabled because false is passed at construction.
        requireActivity().onBackPressedDispatcher.addCallback(this, backBlocker)
    }

    /** Turns the system back off (true) or on again (false); the game's own back button is not affected. */
    fun disableBack(disable: Boolean) {
        backBlocker.isEnabled = disable
    }

    // Hook for subclasses, called before the in-game purchase dialog is shown.
    open fun onItemPurchaseStarted() {}

    /**
     * Hooks with empty bodies like this one do nothing in this class; a subclass overrides the
     * ones its game needs.
     */
    override fun loadNextQuest(nextQuest: Quest) {}

    override fun getNewQuests() {}

    override fun getNewMiniMissions() {}

    override fun reloadGameData() {}

    override fun reloadRepetiveGamplay() {}

    override fun changeGame() {}
    override fun closeGame() {
        activity?.finish()
    }

    override fun refreshUserBalance() {}

    /**
     * Does nothing when the activity is detached or the game has no code; otherwise it opens a
     * system chooser for a plain-text share.
     */
    override fun shareGame() {
        activity?.let {
            if (viewModel.gameLiveData.game.code != null) {
                val inviteUrl = "https://prizes.app.example/game/" + viewModel.gameLiveData.game.code!!
                // trimIndent drops the shared indent and the blank first and last lines, leaving
                // the description on one line and the link on the next.
                val referralMessage = """
                ${it.getString(R.string.text_share_game_description)}
                $inviteUrl
                """.trimIndent()
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                val shareSubject = Utility.getString(R.string.text_share_subject)
                intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject)
                intent.putExtra(Intent.EXTRA_TEXT, referralMessage)
                val shareText = Utility.getString(R.string.text_share_via)
                it.startActivity(Intent.createChooser(intent, shareText))
            }
        }
    }

    /**
     * Cases are tested in order: a virtual-token price the user cannot cover opens the full shop
     * as IN_GAME, then an ad price plays a rewarded video, and anything else goes straight to the
     * view model. A price with a token the user can cover and the ad flag set therefore takes the
     * ad path.
     */
    override fun saveStreak(price: Price) {
        if (price.virtualToken != null && !price.virtualToken!!.haveEnough()) {
            buyType = BuyType.IN_GAME
            shopBottomSheetFragment =
                ShopBottomSheetFragment.newInstance(viewModel.shopItems, this).apply {
                    show(requireActivity().supportFragmentManager, ShopBottomSheetFragment.TAG)
                }
        } else if (price.ad) {
            if (AppController.rewardedVideoHelper!!.isAdAvailable) {
                // The observer is attached before the ad is requested so the reward state is not
                // missed; observeForever is not tied to a lifecycle, so the observer removes
                // itself.
                AppController.rewardedVideoHelper!!.state.observeForever(adObserver)
                AppController.rewardedVideoHelper!!.sendAdAction(null)
            } else {
                MessageUtils.showToastMessage(Utility.getString(R.string.text_ad_is_not_available_right_now))
            }
        } else {
            viewModel.saveStreak(price)
        }
    }

    /**
     * On REWARDED it saves the streak with the streak recovery price from the game data, not the
     * price given to saveStreak; any state other than REWARDED or NOT_REWARDED leaves it
     * registered.
     */
    private val adObserver = object : Observer<RewardedVideoHelper.State> {
        override fun onChanged(state: RewardedVideoHelper.State) {
            when (state) {
                RewardedVideoHelper.State.REWARDED -> {
                    AppController.rewardedVideoHelper!!.state.removeObserver(this)
                    viewModel.saveStreak(viewModel.gameLiveData.streak!!.streakRecovery.price)
                }
                RewardedVideoHelper.State.NOT_REWARDED -> {
                    AppController.rewardedVideoHelper!!.state.removeObserver(this)
                }
                else -> {
                }
            }
        }
    }

    override fun showLivesInfoDialog() {
        // Falls back to a default Lives object when the game data has none.
        LivesInfoDialogFragment.newInstance(viewModel.gameLiveData.lives ?: Lives()).show(
            requireActivity().supportFragmentManager,
            LivesInfoDialogFragment.TAG
        )
    }

    /**
     * A balance equal to the cost passes, for example 50 stored gems against a cost of 50; the
     * balance defaults to 0 when none is stored.
     */
    override fun purchaseItem(item: ItemForGems) {
        if (PrefsUtils.getIntPref(
                "pref_user_gems",
                0
            ) >= item.gemCost
        ) {
            viewModel.purchaseItem(item)
        } else {
            pendingShopItem = null
            buyType = BuyType.IN_GAME
            shopBottomSheetFragment =
                ShopBottomSheetFragment.newInstance(viewModel.shopItems, this).apply {
                    show(requireActivity().supportFragmentManager, ShopBottomSheetFragment.TAG)
                }
        }
    }

    /**
     * The item is stored before the dialog opens so that boughtItemConfirmed and
     * buyItemForGemsResult can find it later.
     */
    override fun purchaseItemWithGems(item: ItemForGems) {
        itemForGems = item
        onItemPurchaseStarted()
        BuyInGameItemDialogFragment.newInstance(item, this)
            .show(requireActivity().supportFragmentManager, BuyInGameItemDialogFragment.TAG)
    }

    /**
     * Ignores its argument and reopens the confirmation for the saved itemForGems; nothing happens
     * when that is null.
     */
    override fun boughtItemConfirmed(item: ShopItem) {
        itemForGems?.let {
            purchaseItemWithGems(it)
        }
    }

    /**
     * The isAdded checks guard requireActivity, which throws while the fragment is detached. The
     * pending item is cleared after showing, so its dialog, opened with the flag set to true,
     * appears only once.
     */
    override fun boughtItem() {
        if (isAdded) {
            pendingShopItem?.let {
                BuyItemFromShopDialogFragment.newInstance(it, this, true)
                    .show(requireActivity().supportFragmentManager, BuyItemFromShopDialogFragment.TAG)
                pendingShopItem = null
            }
        }
    }

    override fun boughtItemError() {
        if (isAdded) {
            BuyErrorDialogFragment.newInstance()
                .show(requireActivity().supportFragmentManager, BuyErrorDialogFragment.TAG)
        }
    }

    override fun boughtItemPending() {
        if (isAdded) {
            BuyPendingDialogFragment.newInstance()
                .show(requireActivity().supportFragmentManager, BuyPendingDialogFragment.TAG)
        }
    }

    /**
     * Uses the same balance test as purchaseItem but opens the full shop as EXTRA_LIFE and leaves
     * pendingShopItem untouched.
     */
    override fun buyExtraLife(price: Int) {
        if (PrefsUtils.getIntPref(
                "pref_user_gems",
                0
            ) >= price
        ) {
            viewModel.buyExtraLife(price)
        } else {
            buyType = BuyType.EXTRA_LIFE
            shopBottomSheetFragment =
                ShopBottomSheetFragment.newInstance(viewModel.shopItems, this).apply {
                    show(requireActivity().supportFragmentManager, ShopBottomSheetFragment.TAG)
                }
        }
    }

    /**
     * If no shop item is of lives type, the sheet still opens, with an empty list.
     */
    fun showLivesShop() {
        pendingShopItem = null
        buyType = BuyType.EXTRA_LIFE
        val livesItems = ArrayList<ShopItem>()
        for (item in viewModel.shopItems) {
            if (item.isLivesType) {
                livesItems.add(item)
            }
        }
        shopBottomSheetFragment =
            ShopBottomSheetFragment.newInstance(livesItems, this).apply {
                show(requireActivity().supportFragmentManager, ShopBottomSheetFragment.TAG)
            }
    }

    override fun buyNewQuests(price: Int) {

    }

    override fun buyItem(item: ShopItem) {
        // Dismissing with state loss allowed still works if the host state has already been saved.
        shopBottomSheetFragment?.dismissAllowingStateLoss()
        pendingShopItem = item
        // An item without an internal price counts as 0 gems, so it always passes the check when the
        // balance is not negative.
        if (viewModel.prefsHelper.getInt("pref_user_gems") >= (item.internalPrice?.tokenInt ?: 0)) {
            // The false flag separates this first confirmation from the one boughtItem shows with
            // true.
            BuyItemFromShopDialogFragment.newInstance(item, this, false)
                .show(requireActivity().supportFragmentManager, BuyItemFromShopDialogFragment.TAG)
        } else {
            NotEnoughGemsDialogFragment.newInstance(null)
                .show(requireActivity().supportFragmentManager, NotEnoughGemsDialogFragment.TAG)
        }
    }

    /**
     * Only an external item that has product details goes to store billing; every other item,
     * including an external one without details, is bought internally. For example, buyType
     * IN_GAME with a promo item selects PLACE_IN_GAME_PROMO.
     */
    override fun buyItemConfirmed(item: ShopItem) {
        if (item.isExternal && item.productDetails != null) {
            viewModel.placeInGame = when (buyType) {
                BuyType.EXTRA_LIFE -> {
                    if (item.promo) {
                        VerifyPurchaseRpcRequest.PLACE_IN_GAME_LIVES_PROMO
                    } else {
                        VerifyPurchaseRpcRequest.PLACE_IN_GAME_LIVES_DEFAULT
                    }
                }
                BuyType.UNLOCK_MISSION -> {
                    if (item.promo) {
                        VerifyPurchaseRpcRequest.PLACE_MISSION_UNLOCK_PROMO
                    } else {
                        VerifyPurchaseRpcRequest.PLACE_MISSION_UNLOCK_DEFAULT
                    }
                }
                BuyType.IN_GAME -> {
                    if (item.promo) {
                        VerifyPurchaseRpcRequest.PLACE_IN_GAME_PROMO
                    } else {
                        VerifyPurchaseRpcRequest.PLACE_IN_GAME_DEFAULT
                    }
                }
            }
            (activity as BillingBaseActivity).billingInterface.buyProduct(
                item.productDetails!!,
                viewModel
            )
        } else {
            viewModel.buyInternalItem(item)
        }
    }

    /**
     * Code 1 shows success, reports the current gem balance with true and clears itemForGems.
     * Codes 2 (pending) and 3 (error) report false and keep the item, and any other code does
     * nothing.
     */
    override fun buyItemForGemsResult(requestCode: Int) {
        if (isAdded) {
            if (requestCode == 1) {
                itemForGems?.let {
                    BuySuccessDialogFragment.newInstance(it)
                        .show(requireActivity().supportFragmentManager, BuySuccessDialogFragment.TAG)
                    viewModel.gameController.sendMessageHelper.sendPurchaseResult(
                        it.messageId,
                        PrefsUtils.getIntPref("pref_user_gems", 0),
                        true
                    )
                    itemForGems = null
                }
            } else if (requestCode == 2) {
                if (isAdded) {
                    BuyPendingDialogFragment.newInstance()
                        .show(requireActivity().supportFragmentManager, BuyPendingDialogFragment.TAG)
                    itemForGems?.let {
                        viewModel.gameController.sendMessageHelper.sendPurchaseResult(
                            it.messageId,
                            PrefsUtils.getIntPref("pref_user_gems", 0),
                            false
                        )
                    }
                }
            } else if (requestCode == 3) {
                if (isAdded) {
                    BuyErrorDialogFragment.newInstance()
                        .show(
                            requireActivity().supportFragmentManager,
                            BuyErrorDialogFragment.TAG
                        )
                    itemForGems?.let {
                        viewModel.gameController.sendMessageHelper.sendPurchaseResult(
                            it.messageId,
                            PrefsUtils.getIntPref("pref_user_gems", 0),
                            false
                        )
                    }
                }
            }
        }
    }

    /**
     * The flow that opened the shop sheet; together with the promo flag it picks the place sent
     * with a store purchase.
     */
    enum class BuyType {
        EXTRA_LIFE,
        UNLOCK_MISSION,
        IN_GAME,
    }
}
