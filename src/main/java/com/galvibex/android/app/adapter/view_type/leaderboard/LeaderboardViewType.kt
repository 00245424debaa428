/*
 * Fills one leaderboard row: a countdown to the leaderboard's end, the first-prize icon and title,
 * the user's rank as an ordinal, and a card and play button that both open the leaderboard through
 * the callback. getLayoutId names the row layout, bind writes every view from the wrapped
 * AssetLeaderboard, and data() hands that same leaderboard back. Being a data class, two instances
 * are equal when both the leaderboard and the callback are equal.
 */
package com.galvibex.android.app.adapter.view_type.leaderboard

import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.compose.view.common.TimerType
import com.galvibex.android.app.compose.view.common.TimerComponent
import com.galvibex.android.app.databinding.LayoutAssetLeaderboardRowBinding
import com.galvibex.android.app.model.assetLeaderboard.AssetLeaderboard
import com.galvibex.android.app.ui.bottom_sheet.AssetLeaderboardListBottomSheetFragment
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.touch_listener.PressEffectListener

/**
 * callback may be null; the click lambdas then do nothing.
 */
data class LeaderboardViewType(val assetLeaderboard: AssetLeaderboard, val callback: AssetLeaderboardListBottomSheetFragment?) : ViewType<Any> {

    override fun getLayoutId(): Int = R.layout.layout_asset_leaderboard_row

    override fun bind(viewDataBinding: ViewDataBinding) {
        viewDataBinding as LayoutAssetLeaderboardRowBinding
        // The remaining time is computed when bind runs, so each rebind starts the timer from a
        // fresh value.
        viewDataBinding.timerView.setContent {
            TimerComponent(
                durationMillis = DateUtils.getMillisUntilEnd(
                    assetLeaderboard.endTimestamp
                ), type = TimerType.BLACK
            )
        }
        val context = viewDataBinding.root.context
        // A virtual-token prize supplies its icon; otherwise the asset pack's closed image is
        // used, and when both are missing null is passed on.
        ImageUtils.loadImageFromAny(
            context,
            viewDataBinding.iconImage,
            assetLeaderboard.firstPrize.prizeVirtualToken?.icon
                ?: assetLeaderboard.firstPrize.prizeAssetPack?.closedImage
        )

        // A prize without a virtual token shows the literal "1".
        val title =
            assetLeaderboard.firstPrize.prizeVirtualToken?.getValue() ?: "1"
        viewDataBinding.titleText.text = title

        // Only a non-null rank makes the position visible; the 0 fallback below only fills a
        // hidden view.
        viewDataBinding.positionText.isVisible = assetLeaderboard.myRanking.rank != null
        viewDataBinding.positionText.text =
            Utility.toOrdinal(assetLeaderboard.myRanking.rank ?: 0)

        // The card and the play button share one action, so either tap opens the same leaderboard.
        viewDataBinding.cardView.setOnClickListener { callback?.openAssetLeaderboard(assetLeaderboard) }
        viewDataBinding.playButton.setOnClickListener { callback?.openAssetLeaderboard(assetLeaderboard) }
        viewDataBinding.playButton.setIconCurrency(assetLeaderboard.entryFeeVirtualToken.currency.image)
        viewDataBinding.playButton.setCurrencyText(viewDataBinding.root.context.getString(R.string.text_to_compete))
        // The touch listener gives the card the solid-button press feedback.
        viewDataBinding.cardView.setOnTouchListener(
            PressEffectListener(
                viewDataBinding.cardView,
                PressEffectListener.Type.BUTTON_SOLID
            )
        )
    }

    override fun data(): Any = assetLeaderboard

    interface Callback {
        fun openAssetLeaderboard(item: AssetLeaderboard)
    }
}
