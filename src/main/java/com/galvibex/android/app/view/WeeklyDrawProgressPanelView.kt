/*
 * A tappable panel that urges the user to keep collecting a draw's entry-fee currency to win its
 * main prize. setData fills the message from the Draw and wires the whole panel: a press effect on
 * touch, and a click that opens a bottom sheet for the same draw in the given activity. Calling
 * setData again replaces both listeners, so only the latest draw is opened.
 */
package com.galvibex.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewWeeklyDrawProgressPanelBinding
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.ui.bottom_sheet.DrawBottomSheetFragment
import com.galvibex.android.app.view.touch_listener.PressEffectListener

class WeeklyDrawProgressPanelView (context: Context, attrs: AttributeSet?) :  LinearLayout(context, attrs) {

    private val binding: ViewWeeklyDrawProgressPanelBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_weekly_draw_progress_panel, this, true)

    fun setData(activity: FragmentActivity, draw: Draw) {
        // The string resource takes the entry-fee currency name first and the main prize text with
        // its currency second.
        binding.keepCollecting.text = context.getString(R.string.text_keep_collecting_x_to_win_jackpot,
                draw.entryFeeVirtualToken.currency.name,
                draw.mainPrizeVirtualToken.completeValueWithCurrency
        )
        setOnTouchListener(PressEffectListener(this, PressEffectListener.Type.BUTTON))
        setOnClickListener {
            val supportFragmentManager = activity.supportFragmentManager
            // A new sheet is built on each click, so repeated taps can stack several sheets.
            val fragment = DrawBottomSheetFragment.newInstance(draw)
            fragment.show(supportFragmentManager, fragment.tag)
        }
    }
}
