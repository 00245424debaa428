/*
 * Shows the progress of a quest set: three circles filled according to how many quests are
 * accomplished, the ticket reward for completing the set, and a live hours:minutes:seconds
 * countdown for the first quest. Each bind cancels the timer left by an earlier bind on this
 * instance, repaints everything, then starts a new timer. That timer writes into the bound layout
 * every second.
 */
package com.galvibex.android.app.adapter.view_type.game

import android.os.CountDownTimer
import androidx.databinding.ViewDataBinding
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.databinding.LayoutQuestProgressRowBinding
import com.galvibex.android.app.model.Quest
import com.galvibex.android.app.utility.Utility.toTickets
import java.util.ArrayList
import java.util.Locale

class QuestProgressViewType(val quests: ArrayList<Quest>, val ticketRewardForCompleteQuestSet: Int?) : ViewType<Boolean> {

    /**
     * Assigned only inside bind, so it must be checked with isInitialized before the first cancel.
     */
    lateinit var countDownTimer: CountDownTimer

    override fun getLayoutId(): Int = R.layout.layout_quest_progress_row

    override fun bind(viewDataBinding: ViewDataBinding) {
        viewDataBinding as LayoutQuestProgressRowBinding

        // Without this, a rebind would leave the old timer still writing into the old binding's
        // timer label.
        if (::countDownTimer.isInitialized) countDownTimer.cancel()

        // Only the count matters, not which quests are done. If the second and third of three
        // quests are accomplished, the count is 2, so circles one and two get checks.
        val completedQuests = quests.filter { it.isAccomplished }.size

        // Every branch sets all three backgrounds and images, so a recycled row keeps no stale
        // check, and setImageResource(0) clears an icon. A count of 3 or more takes the else
        // branch and fills all three circles.
        when(completedQuests) {
            0 -> {
                viewDataBinding.imgQuest1.setBackgroundResource(R.drawable.shape_main_bg_1_circle_with_border_2)
                viewDataBinding.imgQuest2.setBackgroundResource(R.drawable.shape_main_bg_1_circle_with_border_2)
                viewDataBinding.imgQuest3.setBackgroundResource(R.drawable.shape_main_bg_1_circle_with_border_2)

                viewDataBinding.imgQuest1.setImageResource(0)
                viewDataBinding.imgQuest2.setImageResource(0)
                viewDataBinding.imgQuest3.setImageResource(0)
            }
            1 -> {
                viewDataBinding.imgQuest1.setBackgroundResource(R.drawable.shape_main_bg_11_circle)
                viewDataBinding.imgQuest2.setBackgroundResource(R.drawable.shape_main_bg_1_circle_with_border_2)
                viewDataBinding.imgQuest3.setBackgroundResource(R.drawable.shape_main_bg_1_circle_with_border_2)

                viewDataBinding.imgQuest1.setImageResource(R.drawable.ic_check_3d)
                viewDataBinding.imgQuest2.setImageResource(0)
                viewDataBinding.imgQuest3.setImageResource(0)
            }
            2 -> {
                viewDataBinding.imgQuest1.setBackgroundResource(R.drawable.shape_main_bg_11_circle)
                viewDataBinding.imgQuest2.setBackgroundResource(R.drawable.shape_main_bg_11_circle)
                viewDataBinding.imgQuest3.setBackgroundResource(R.drawable.shape_main_bg_1_circle_with_border_2)

                viewDataBinding.imgQuest1.setImageResource(R.drawable.ic_check_3d)
                viewDataBinding.imgQuest2.setImageResource(R.drawable.ic_check_3d)
                viewDataBinding.imgQuest3.setImageResource(0)
            }
            else -> {
                viewDataBinding.imgQuest1.setBackgroundResource(R.drawable.shape_main_bg_11_circle)
                viewDataBinding.imgQuest2.setBackgroundResource(R.drawable.shape_main_bg_11_circle)
                viewDataBinding.imgQuest3.setBackgroundResource(R.drawable.shape_main_bg_11_circle)

                viewDataBinding.imgQuest1.setImageResource(R.drawable.ic_check_3d)
                viewDataBinding.imgQuest2.setImageResource(R.drawable.ic_check_3d)
                viewDataBinding.imgQuest3.setImageResource(R.drawable.ic_check_3d)
            }
        }

        // The reward must be non-null by the time bind runs; the !! throws otherwise.
        viewDataBinding.txtTickets.text = ticketRewardForCompleteQuestSet!!.toTickets()

        // Counts down to the end of the first quest, updating the label every second
        countDownTimer = object : CountDownTimer(quests[0].timeToEndInMillis, 1000) {

            // Each unit is taken from the whole remaining time and wrapped, so days are dropped.
            // For example, 90,061,000 ms gives 90061 s % 60 = 1 second, 1501 min % 60 = 1 minute
            // and 25 h % 24 = 1 hour, shown as 01:01:01.
            override fun onTick(millisUntilFinished: Long) {
                val seconds = (millisUntilFinished / 1000).toInt() % 60
                val minutes = ((millisUntilFinished / (1000 * 60)) % 60).toInt()
                val hours = ((millisUntilFinished / (1000 * 60 * 60)) % 24).toInt()

                // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
                viewDataBinding.timer.text = String.format(Locale.ENGLISH, "%02d:%02d:%02d",hours,minutes,seconds)
            }

            override fun onFinish() {

            }
        }

        // The timer's duration comes from quests[0], so the quest list must not be empty.
        countDownTimer.start()
    }

    override fun data(): Boolean = true

    /**
     * Two instances are equal when their quest lists match element by element and their rewards
     * match; the timer plays no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestProgressViewType) return false

        if (quests != other.quests) return false
        if (ticketRewardForCompleteQuestSet != other.ticketRewardForCompleteQuestSet) return false

        return true
    }

    /**
     * Uses the same two fields as equals, with a null reward hashing to 0.
     */
    override fun hashCode(): Int {
        var result = quests.hashCode()
        result = 31 * result + (ticketRewardForCompleteQuestSet?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "QuestProgressViewType(quests=$quests, ticketRewardForCompleteQuestSet=$ticketRewardForCompleteQuestSet)"
    }


}
