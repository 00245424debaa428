/*
 * Binds one mining entry to a mining row: image, title, prize pool amount with its currency icon,
 * a time line and an action button whose wording depends on whether the mining has started, plus
 * two badges. Taps on the card or its action button are forwarded to the optional Callback, so a
 * null callback leaves the row without a tap action.
 */
package com.galvibex.android.app.adapter.view_type.mining

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.ViewDataBinding
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.databinding.LayoutMiningRowBinding
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.ui.bottom_sheet.BaseBottomSheetDialogFragment
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.view.touch_listener.PressEffectListener
import java.text.SimpleDateFormat

data class MiningViewType(val mining: Mining, val callback: Callback?, val showUpgradeBadge: Boolean) : ViewType<Any> {

    override fun getLayoutId(): Int = R.layout.layout_mining_row

    @SuppressLint("SetTextI18n")
    override fun bind(viewDataBinding: ViewDataBinding) {
        val binding = viewDataBinding as LayoutMiningRowBinding
        val ctx = binding.root.context

        ImageUtils.loadImageCenterInside(ctx, binding.image, mining.imageUrl)
        binding.title.text = mining.name

        // The card and the action button make the same call, and the null second argument means no
        // dismiss callback is passed on.
        binding.card.setOnClickListener { callback?.openMining(mining, null) }
        binding.card.setOnTouchListener(PressEffectListener(binding.card, PressEffectListener.Type.BUTTON_SOLID))
        binding.actionButton.setOnClickListener { callback?.openMining(mining, null) }

        // Prize pool
        binding.prizePoolAmount.text = VirtualToken.getNumberAsAcronym(mining.pool.totalMicroToken)
        ImageUtils.loadImageFromAny(binding.root.context, binding.prizePoolImage, mining.currency.icon)

        // A started mining shows DateUtils text for its end timestamp and a play label, while any
        // other mining shows its date range and a learn-more label.
        if (mining.started()) {
            binding.timeText.text = DateUtils.getTimeUntilStreakText(mining.endTimestamp)
            binding.actionButton.setButtonText(R.string.text_play)
        } else {
            val startDate = DateUtils.parseDate(mining.startTimestamp)
            val endDate = DateUtils.parseDate(mining.endTimestamp)
            val monthFormat = SimpleDateFormat("d MMM")
            // Within one month the start month is dropped, so the 3rd to the 9th of June gives "3
            // - 9 Jun", while 28 May to 4 June gives "28 May - 4 Jun".
            val formattedStartDate =
                if (startDate.month == endDate.month) {
                    "${startDate.date} - ${monthFormat.format(endDate.time)}"
                } else {
                    "${monthFormat.format(startDate.time)} - ${monthFormat.format(endDate.time)}"
                }
            binding.timeText.text = formattedStartDate
            binding.actionButton.setButtonText(R.string.text_learn_more)
        }

        // The code badge appears only for code-entry minings that have no mining user attached.
        binding.codeEntryBadge.visibility =
            if (mining.entryType == Mining.Companion.EntryType.CODE && mining.miningUser == null) View.VISIBLE else View.GONE
        binding.upgradeBadge.visibility = if (showUpgradeBadge) View.VISIBLE else View.GONE
    }

    override fun data(): Any = mining

    interface Callback {
        /**
         * Receives the tapped Mining together with an optional bottom sheet dismiss callback.
         */
        fun openMining(item: Mining, dismissCallback: BaseBottomSheetDialogFragment.DismissCallback?)
    }
}
