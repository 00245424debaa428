/*
 * Lays out a game's progress path: setData fills one ProgressionPrizesView slot per mini mission,
 * up to the layout's four slots, hides the rest, and shows only the path pieces between visible
 * slots.
 */
package com.galvibex.android.app.view.play

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.galvibex.android.app.databinding.ViewProgressionPathPrizesBinding
import com.galvibex.android.app.model.NewGame

/**
 * The alternative Play tab's path: the game's name over its mini missions (up to four), joined
 * by path pieces; the next mission not achieved is the current one.
 */
class ProgressionPathPrizesView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = ViewProgressionPathPrizesBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(game: NewGame) {
        binding.gameName.text = game.name
        // With no currentMiniMissions the list is empty, so every slot and every path piece is
        // hidden.
        val miniMissions = game.currentMiniMissions?.miniMissions ?: arrayListOf()
        val next = game.currentMiniMissions?.nextMiniMission
        val levels = listOf(binding.level1, binding.level2, binding.level3, binding.level4)
        val paths = listOf(binding.path1_2, binding.path2_3, binding.path3_4)
        levels.forEachIndexed { index, view ->
            if (index < miniMissions.size) {
                view.visibility = View.VISIBLE
                // The current slot is matched by identity (===) with nextMiniMission, so an equal
                // but separate object is not marked current.
                view.setData(miniMissions[index], game.image, miniMissions[index] === next)
            } else {
                view.visibility = View.GONE
            }
        }
        // Path i joins slots i and i+1; with three missions, paths 0 and 1 show and path 2 is
        // hidden.
        paths.forEachIndexed { index, view ->
            view.visibility = if (index + 1 < miniMissions.size) View.VISIBLE else View.GONE
        }
    }
}
