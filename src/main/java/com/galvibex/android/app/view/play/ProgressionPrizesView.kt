/*
 * Draws one mini mission slot: setData loads the game image, greys it and shows the lock until the
 * mission is reached, swaps backgrounds for the current slot and shows the ticket reward.
 */
package com.galvibex.android.app.view.play

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.galvibex.android.app.databinding.ViewProgressionPrizesBinding
import com.galvibex.android.app.model.MiniMission
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.Utility

/**
 * One mini mission of the prizes path: the game's image, greyed and locked until the mission is
 * reached, with the tickets it rewards.
 */
class ProgressionPrizesView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = ViewProgressionPrizesBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(miniMission: MiniMission, gameImage: String?, current: Boolean) {
        ImageUtils.loadImageCenterInside(context, binding.gameImage, gameImage)
        // The current mission counts as reached before it is achieved, so it appears in colour and
        // unlocked.
        val reached = miniMission.achieved || current
        Utility.setGrayscale(binding.gameImage, !reached)
        binding.lock.visibility = if (reached) View.GONE else View.VISIBLE
        // Exactly one background is visible: questBackground for the current slot,
        // normalBackground for all others.
        binding.questBackground.visibility = if (current) View.VISIBLE else View.GONE
        binding.normalBackground.visibility = if (current) View.GONE else View.VISIBLE
        val tickets = miniMission.reward?.ticketsCount ?: 0
        // A missing reward counts as 0 tickets, which hides the reward layout, though its text is
        // still set to 0.
        binding.rewardLayout.visibility = if (tickets > 0) View.VISIBLE else View.GONE
        binding.rewardText.text = tickets.toString()
    }
}
