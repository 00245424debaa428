/*
 * Binds one game row: loads the game's image, shows its name, and sums up its mini missions as a
 * progress bar, a prompt for the next score target and a collected/total ticket count. The
 * missions are walked once, in order, to count achieved ones, add up ticket rewards and pick the
 * first unachieved mission as the next goal. The "new" tag is first set from the tag alone and
 * then set again from mission progress. Tapping the row passes the game to the callback's openGame
 * when a callback is given, and data() hands the bound game back to the adapter.
 */
package com.galvibex.android.app.adapter.view_type.game

import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.databinding.LayoutGameMiniMissionsRowBinding
import com.galvibex.android.app.model.MiniMission
import com.galvibex.android.app.model.MiniMissions
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.ui.fragment.PlayPrizesSecondFragment
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.touch_listener.PressEffectListener

data class GameMiniMissionsViewType(
    val game: NewGame,
    val miniMissionsTotalReward: Int?,
    private val callback: PlayPrizesSecondFragment? = null
) : ViewType<NewGame> {

    override fun getLayoutId(): Int {
        return R.layout.layout_game_mini_missions_row
    }

    override fun bind(viewDataBinding: ViewDataBinding) {
        val binding = viewDataBinding as LayoutGameMiniMissionsRowBinding
        val context = binding.root.context

        // game image
        ImageUtils.loadImageWithPlaceholder(context, binding.image, game.image, R.drawable.ic_game_placeholder)
        ImageUtils.loadImageOrResource(binding.image, game.image, R.drawable.shape_game_background_16dp)
        ImageUtils.loadImageOrResource(binding.image, game.image, R.drawable.ic_game_placeholder)

        // name
        binding.name.text = game.name

        // new tag
        if (TextUtils.equals(game.tag, "new")) {
            binding.newTag.visibility = View.VISIBLE
        } else {
            binding.newTag.visibility = View.GONE
        }

        // progressbar
        val missions = game.currentMiniMissions ?: MiniMissions().apply {
            miniMissions = ArrayList<MiniMission>().apply {
                add(MiniMission())
            }
        }
        MiniMissions.createProgress(binding.root.context, binding.miniMissionProgressLayout, missions.miniMissions)

        var nextGoal: MiniMission? = null
        var numberAchieved = 0
        var totalNumber = 0
        var totalPrizeTickets = 0
        var totalUserTicket = 0
        // A null reward counts as 0 tickets. Example with rewards 5, 10 and 20 where only the
        // first is achieved: totalNumber 3, numberAchieved 1, totalPrizeTickets 35,
        // totalUserTicket 5, and nextGoal is the second mission.
        missions.miniMissions.forEach {
            totalNumber++
            totalPrizeTickets += it.reward?.ticketsCount ?: 0
            if (it.achieved) {
                numberAchieved++
                totalUserTicket += it.reward?.ticketsCount ?: 0
            } else if (nextGoal == null) {
                nextGoal = it
            }
        }

        // This replaces the earlier tag-only visibility. When every mission is done, the tag is
        // hidden. Otherwise it is shown only for a "new" game that already has at least one
        // achieved mission.
        if (totalNumber == numberAchieved) {
            binding.newTag.visibility = View.GONE
            binding.missionText.text = Html.fromHtml(binding.root.context.getString(R.string.quest_missions_completed))
        } else {
            if (TextUtils.equals(game.tag, "new") && numberAchieved > 0) {
                binding.newTag.visibility = View.VISIBLE
            } else {
                binding.newTag.visibility = View.GONE
            }
            // Reaching this branch means at least one mission is unachieved, so nextGoal is set
            // and its minScore is comma-formatted into the prompt.
            binding.missionText.text = Html.fromHtml(binding.root.context.getString(R.string.quest_score_x_points_new, Utility.formatWithCommas(nextGoal?.minScore ?: 0)))
        }

        // tickets
        if (totalPrizeTickets == 0) {
            binding.tickets.visibility = View.GONE
            binding.ticketsIcon.visibility = View.GONE
        } else {
            binding.tickets.text = "$totalUserTicket/$totalPrizeTickets"
            binding.tickets.visibility = View.VISIBLE
            binding.ticketsIcon.visibility = View.VISIBLE
        }

        // listener
        binding.root.setOnTouchListener(PressEffectListener(binding.root, PressEffectListener.Type.BUTTON))
        binding.root.setOnClickListener {
            callback?.openGame(game)
        }
    }

    override fun data(): NewGame {
        return game
    }

    /**
     * Contract for receiving the game a row was tapped for.
     */
    interface Callback {
        fun openGame(item: NewGame)
    }
}
