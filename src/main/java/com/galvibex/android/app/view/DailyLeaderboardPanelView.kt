/*
 * A tappable panel that shows the daily leaderboard prize pool description and a ticket progress
 * bar. setData fills in the text, passes the minimal ticket count to the progress view, and
 * installs a press-effect touch listener together with an empty click listener.
 */
package com.galvibex.android.app.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewDailyLeaderboardPanelBinding
import com.galvibex.android.app.view.touch_listener.PressEffectListener

class DailyLeaderboardPanelView : LinearLayout {
    private lateinit var binding: ViewDailyLeaderboardPanelBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        binding = ViewDailyLeaderboardPanelBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    fun setData(
        prizePool: String,
        actualTicketsCount: Int,
        minimalTicketsCount: Int,
        activity: FragmentActivity?
    ) {
        // The prize pool string is formatted into the description, and no bitmap is passed.
        binding.description.setText(
            context.getString(
                R.string.text_become_a_top_tickets_earner_to_win_cash_in_the_x_prize_pool,
                prizePool
            ),
            null as Bitmap?
        )
        // Only the minimal count is passed on; the progress view reads the current tickets itself.
        binding.dailyLeaderboardProgress.setData(minimalTicketsCount)
        setOnTouchListener(PressEffectListener(this, PressEffectListener.Type.BUTTON))
        // Clicks are accepted but trigger no action
        setOnClickListener {
        }
    }
}
