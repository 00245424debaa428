/*
 * Draws a left-aligned column with an optional piggy bank bubble followed by one bubble per shop
 * item, each opening a sheet or dialog on the given activity when clicked. The piggy bubble shows
 * the stored time against the settings' capacity as a progress bar and a short-formatted count.
 * The shop bubbles are filtered against the current ad state.
 */
package com.galvibex.android.app.view.play

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galvibex.android.app.R
import com.galvibex.android.app.compose.view.play.PlayBubbleNew
import com.galvibex.android.app.compose.view.play.ShopItemPlayBubbleNew
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.model.PiggyBankSettings
import com.galvibex.android.app.model.ShopItem
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.bottom_sheet.BaseBottomSheetDialogFragment
import com.galvibex.android.app.ui.bottom_sheet.PiggyBankBottomSheetFragment
import com.galvibex.android.app.ui.fragment.dialog.BuyItemFromShopDialogFragment
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility

/**
 * Uses default settings and a time of 100 with no shop items, so at most the piggy bubble renders.
 */
@Preview
@Composable
fun RightIconsViewPreview() {
    RightIconsView(HomeActivity(), PiggyBankSettings(), 100)
}

@Composable
fun RightIconsView(activity: HomeActivity, piggyBankSettings: PiggyBankSettings?, piggyBankTime: Int, shopItems: ArrayList<ShopItem>? = null) {
    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start,
    ) {
        // takeIf yields null when settings are null, the raffle is off or the remote value is -2
        // (default 6), and then run is skipped and no piggy bubble is drawn.
        piggyBankSettings?.takeIf { PrefsUtils.raffleEnabled && RemoteConfig.getIntValue("app_onboarding_piggy_bank", 6) != -2 }
            ?.run {
                // piggyBankCapacity comes from the settings receiver; with time 30 and capacity
                // 1000 this gives 3, which the next line raises to 5, while values up to 0.5, such
                // as 0, are kept.
                var percentageVal = piggyBankTime.toFloat() / piggyBankCapacity * 100
                // Small non-zero values are raised to 5%
                if (percentageVal < 5f && percentageVal > .5) percentageVal = 5f
                // progress is the fraction of capacity, so 3% becomes 0.05. The progress bar goes
                // once the time reaches capacity.
                PlayBubbleNew(
                    bubbleType = R.drawable.img_piggy_bank_play_new,
                    text = Utility.formatCountShort(piggyBankTime),
                    enabled = piggyBankTime < piggyBankCapacity,
                    iconRes = R.drawable.ic_ticket,
                    progress = percentageVal / 100,
                    onClick = {
                        PiggyBankBottomSheetFragment.show(activity, object : BaseBottomSheetDialogFragment.DismissCallback {
                            // Dismissing the sheet hands control back to the activity so it can
                            // react.
                            override fun dismissed() {
                                activity.onPiggyBankDismissed()
                            }
                        })
                    },
                    showBadge = PrefsUtils.isPiggyBankOnboarding(false),
                    locked = true,
                )
            }
        // A null list draws nothing; an item is hidden only when ads are already disabled and the
        // item itself has disabled ads.
        shopItems?.forEach { item ->
            if (!Utility.areAdsDisabled() || !item.hasDisabledAds()) {
                ShopItemPlayBubbleNew(
                    Modifier,
                    onClick = {
                        BuyItemFromShopDialogFragment.newInstance(item, activity, false)
                            .show(activity.supportFragmentManager, BuyItemFromShopDialogFragment.TAG)
                    },
                    shopItem = item,
                )
            }
        }
    }
}
