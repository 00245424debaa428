package com.galvibex.android.app.view.tropical_crush

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.galvibex.android.app.databinding.ViewProgressionPathBinding
import com.galvibex.android.app.model.LevelMission

/**
 * The Play tab's level path: one node per mission of the current level, in order, joined by path
 * pieces. The first unfinished mission is the current quest.
 */
class ProgressionPathView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = ViewProgressionPathBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(levelMissions: List<LevelMission>) {
        val levels = listOf(binding.level1, binding.level2, binding.level3, binding.level4,
            binding.level5, binding.level6, binding.level7, binding.level8)
        val paths = listOf(binding.path12, binding.path23, binding.path34, binding.path45,
            binding.path56, binding.path67, binding.path78)
        val currentQuest = levelMissions.indexOfFirst { !it.finished }
        levels.forEachIndexed { index, view ->
            if (index < levelMissions.size) {
                view.visibility = View.VISIBLE
                view.setData(levelMissions[index], index == currentQuest)
            } else {
                view.visibility = View.GONE
            }
        }
        // A path piece joins node i to node i + 1, so it shows only when both exist.
        paths.forEachIndexed { index, view ->
            view.visibility = if (index + 1 < levelMissions.size) View.VISIBLE else View.GONE
        }
    }
}
