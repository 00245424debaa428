/*
 * Fills a mini-mission card from a game: a rounded image with a 24 dp corner radius, the game
 * name, the ticket reward of the next mission, and a progress row built from the mission list.
 */
package com.galvibex.android.app.view.game_section

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galvibex.android.app.databinding.LayoutMiniMissionPlayScreenBinding
import com.galvibex.android.app.model.MiniMission
import com.galvibex.android.app.model.MiniMissions
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.Utility

class MiniMissionPlayScreenView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    lateinit var root: LayoutMiniMissionPlayScreenBinding

    init {
        init()
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        root = LayoutMiniMissionPlayScreenBinding.inflate(inflater, this, true)
    }

    fun setData(
        game: NewGame
    ) {
        ImageUtils.loadRoundedImage(
            root.image, game.image, Utility.dpToPxInt(
                24
            )
        )
        root.name.text = game.name
        // When the game has no current missions, a single default mission stands in so the
        // progress row still gets one entry.
        val missions = game.currentMiniMissions ?: MiniMissions().apply {
            miniMissions = ArrayList<MiniMission>().apply {
                add(MiniMission())
            }
        }
        root.tickets.text =
            Utility.formatCountWithCommas(
                missions.nextMiniMission?.reward?.ticketsCount ?: 0
            )
        MiniMissions.createProgress(
            root.root.context,
            root.miniMissionProgressLayout,
            missions.miniMissions
        )
    }
}
