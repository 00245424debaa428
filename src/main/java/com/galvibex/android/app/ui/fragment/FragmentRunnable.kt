/*
 * A Runnable that runs one of several deferred UI actions, chosen by kind, casting primary and
 * secondary to the types that branch expects. Kind 0 shows an instant raffle reward dialog from a
 * LuckyGameFragment, and kind 1 passes a mining upgrade list to PlayFragment. Kinds 2 and 3 handle
 * promo popups, and every other kind finishes a wheel spin in WofFragment. Kinds 2 and 3 share the
 * "geo_last_promo_offers_showed" timestamp, so a popup round run by either one holds back the
 * other for a day. The caller must pass arguments that match kind, or a cast throws
 * ClassCastException.
 */
package com.galvibex.android.app.ui.fragment

import com.galvibex.android.app.model.AssetPack
import com.galvibex.android.app.model.RaffleReward
import com.galvibex.android.app.model.ShopItem
import com.galvibex.android.app.model.mining.MiningUpgrade
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.fragment.dialog.BuyItemFromShopDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.ClaimInstantRaffleRewardDialogFragment
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.button.ButtonView
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * The meaning of primary and secondary depends on kind. In branches 1 and else, secondary is a
 * Ref.ObjectRef whose element is read only when run executes.
 */
class FragmentRunnable(val kind: Int, val primary: Any?, val secondary: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Here secondary is the fragment and primary is the reward. The view model's
                // raffle must be non-null, or the !! throws.
                val fragment = secondary as LuckyGameFragment
                val dialog = ClaimInstantRaffleRewardDialogFragment.newInstance(
                    primary as RaffleReward,
                    fragment.viewModel.raffle!!
                )
                dialog.show(
                    fragment.requireActivity().supportFragmentManager,
                    ClaimInstantRaffleRewardDialogFragment.TAG
                )
                fragment.binding.toolbar.refresh()
            }

            1 -> {
                // The unchecked cast trusts that the ref holds an ArrayList of MiningUpgrade when
                // the runnable runs.
                val list = (secondary as Ref.ObjectRef<*>).element as ArrayList<MiningUpgrade>
                (primary as PlayFragment).setMining(list)
            }

            2 -> {
                val fragment = primary as PlayFragment
                // The activity is checked before the HomeActivity cast. While a dialog is active
                // the whole branch is skipped and the timestamp is left untouched, so a later run
                // can still show offers.
                if (fragment.activity != null && (fragment.activity as HomeActivity).getActiveDialog() == null) {
                    fragment.updateRightIconsView()
                    // Promo offers are shown at most once a day
                    val lastShowedTime = PrefsUtils.getLongPref("geo_last_promo_offers_showed")
                    // For example, a last show 10 hours ago gives 36,000,000 ms, which is below
                    // 86,400,000, so the branch returns early. A stored value of zero or below
                    // counts as never shown.
                    if (lastShowedTime > 0 && System.currentTimeMillis() - lastShowedTime < TimeUnit.DAYS.toMillis(
                            1
                        )
                    ) return
                    // The timestamp is written before any dialog opens, so the day window is used
                    // up even when no item has promoPopup set.
                    PrefsUtils.putLongPref(
                        System.currentTimeMillis(),
                        "geo_last_promo_offers_showed"
                    )
                    // Items are walked from last to first, and each promo item opens its own
                    // dialog under the same TAG.
                    for (item in (secondary as ArrayList<ShopItem>).reversed()) {
                        // The activity is checked again for each item before it is cast.
                        if (item.promoPopup && fragment.activity != null) {
                            BuyItemFromShopDialogFragment.newInstance(
                                item,
                                fragment.activity as HomeActivity,
                                false
                            )
                                .show(
                                    fragment.requireActivity().supportFragmentManager,
                                    BuyItemFromShopDialogFragment.TAG
                                )
                        }
                    }
                }
            }

            3 -> {
                val fragment = secondary as PlayPrizesDetailFragment
                val prizeAssets = primary as ArrayList<ShopItem?>?
                for (i in prizeAssets!!) {
                    // Items with ads disabled are skipped only when ads are off app-wide. The &&
                    // stops before i!! when ads are on.
                    if (Utility.areAdsDisabled() && i!!.hasDisabledAds()) {
                        continue
                    }
                    fragment.binding.rightIconsView
                        .addShopItem(i, PrizeItemClickListener(fragment, i))
                }

                // This uses the same key and one-day window as branch 2, but without the
                // active-dialog check.
                val lastShowedTime = PrefsUtils.getLongPref("geo_last_promo_offers_showed")
                if (lastShowedTime > 0 && System.currentTimeMillis() - lastShowedTime < TimeUnit.DAYS.toMillis(
                        1
                    )
                ) return
                PrefsUtils.putLongPref(
                    System.currentTimeMillis(),
                    "geo_last_promo_offers_showed"
                )
                for (item in prizeAssets.reversed()) {
                    if (item!!.promoPopup) {
                        fragment.showBuyItemDialog(item)
                    }
                }
            }

            else -> {
                val fragment = primary as WofFragment
                // The spin button, disabled while the wheel turned, is reset before the reward dialog opens.
                fragment.binding.spinButton.changeState(ButtonView.State.DEFAULT)
                val homeActivity = fragment.activity as HomeActivity
                homeActivity.showClaimRewardDialog(
                    (secondary as Ref.ObjectRef<*>).element!! as AssetPack,
                    null
                )
                fragment.binding.toolbar.increaseAssets()
                // The pack's tokens, held back from the wheel's balance by the spin, land on it as in WofRewardRunnable.
                fragment.viewModel.currentGame.value?.addFreeSpinsReward((secondary.element as AssetPack).openedReward!!)
                // Posting the same game object again lets observers see it after
                // addFreeSpinsReward changed it in place.
                fragment.viewModel.currentGame.postValue(fragment.viewModel.currentGame.value)
                // busy is cleared only after the reward is applied and posted.
                fragment.viewModel.busy = false
            }
        }
    }
}
