/*
 * Binds one Draw into the draw-row layout, filling in its images, prize pool, time left, locked
 * and participating indicators and click handling. Clicks go to the hosting bottom sheet's
 * openDraw.
 */
package com.galvibex.android.app.adapter.view_type

import android.view.View
import androidx.databinding.ViewDataBinding
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.LayoutDrawRowBinding
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.ui.bottom_sheet.DrawsBottomSheetFragment
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.view.touch_listener.PressEffectListener

data class DrawViewType(val draw: Draw, val callback: DrawsBottomSheetFragment?): ViewType<Draw> {
    override fun getLayoutId(): Int {
        return R.layout.layout_draw_row
    }

    override fun data(): Draw {
        return draw
    }

    override fun bind(viewDataBinding: ViewDataBinding) {
        val binding = viewDataBinding as LayoutDrawRowBinding

        ImageUtils.loadImageCenterInside(binding.root.context, binding.image, draw.coverImage)
        ImageUtils.loadImageFromAny(binding.root.context, binding.currencyIcon, draw.mainPrizeVirtualToken.icon)
        binding.prizePool.text = draw.fullPrizePool.getValue()
        // The remaining time is computed from the draw's endTimestamp each time the row is bound.
        binding.timeLeft.text = DateUtils.getTimeUntilStreakText(draw.endTimestamp)
        binding.lockedIcon.visibility = if (draw.isLocked) View.VISIBLE else View.GONE
        // The locked state hides the badge, so a draw that is both participating and locked shows
        // only the lock icon.
        binding.participatingBadge.visibility = if (draw.participating() && !draw.isLocked) View.VISIBLE else View.GONE

        // The card and its action button both open the draw.
        binding.card.setOnClickListener { callback?.openDraw(draw) }
        // The callback is nullable, so with no host sheet both clicks do nothing.
        binding.actionButton.setOnClickListener { callback?.openDraw(draw) }
        // The touch listener adds the press effect on the card and sits alongside the card's click
        // listener.
        binding.card.setOnTouchListener(PressEffectListener(binding.card, PressEffectListener.Type.BUTTON_SOLID))
    }

    /**
     * Contract for receiving the draw a row was opened for.
     */
    interface Callback {
        fun openDraw(item: Draw)
    }
}
