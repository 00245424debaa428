/*
 * Draws one mission node of a progress path: glow, lock background, backgrounds and a skull,
 * numbered badge or chest. What it shows depends on the mission's reward flag, difficulty,
 * finished state and whether it is the current quest. A mission counts as reached when it is
 * finished or actualQuest is true; otherwise it gets the grey locked look. setData is the entry
 * point. Every branch in setNumber and setColours sets each view it touches, so the same view can
 * take a new mission without keeping state from the last one.
 */
package com.galvibex.android.app.view.tropical_crush

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewProgressionBinding
import com.galvibex.android.app.model.LevelMission
import com.galvibex.android.app.model.LevelMission.Difficulty
import com.galvibex.android.app.utility.Utility

class ProgressionView(context: Context, attrs: AttributeSet?): FrameLayout(context,attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout.
     */
    private var binding = ViewProgressionBinding.inflate(LayoutInflater.from(context), this, true)

    // The glow from the layout, used by normal finished/current missions.
    private val defaultGlow = binding.glow.drawable

    /**
     * Reward is checked before difficulty here, so a reached HARD reward gets the purple reward
     * look, while setNumber still gives it the skull.
     */
    private fun setColours(levelMission: LevelMission, actualQuest: Boolean){
        binding.questBackground2.visibility = View.GONE

        if (levelMission.finished || actualQuest){
            if (levelMission.isReward){
                binding.glow.setImageResource(R.drawable.shape_circle_path_reward)
                binding.lock.setBackgroundResource(R.drawable.shape_circle_light_purple)
                binding.questBackground.visibility = View.VISIBLE
            }else if (levelMission.difficulty == Difficulty.HARD || levelMission.difficulty == Difficulty.VERY_HARD){
                binding.glow.setImageResource(R.drawable.shape_circle_path_hard)
                binding.lock.setBackgroundResource(R.drawable.shape_circle_tr_bg_2)
                binding.questBackground.visibility = View.GONE
            }else{
                // Restores the layout's own glow, because an earlier setData may have swapped in
                // the reward or hard drawable.
                binding.glow.setImageDrawable(defaultGlow)
                binding.questBackground2.visibility = View.VISIBLE
                binding.lock.setBackgroundResource(R.drawable.shape_circle_tr_bg_1)
                binding.questBackground.visibility = View.GONE
            }
        }else{
            // Unreached missions share this grey look whatever their reward flag or difficulty.
            binding.glow.setImageResource(R.drawable.shape_circle_grey_stroke_5dp)
            binding.lock.setBackgroundResource(R.drawable.shape_circle_tr_bg_2)
            binding.questBackground.visibility = View.GONE
        }
    }

    /**
     * Starts from the coloured chest image, so reward missions keep it; only reached non-reward,
     * non-hard missions swap it for a number.
     */
    private fun setNumber(levelMission: LevelMission, actualQuest: Boolean){
        // Clears grayscale left by an earlier locked reward.
        Utility.setGrayscale(binding.questNumber, false)
        binding.questNumber.setImageResource(R.drawable.img_chest_purple)

        if (levelMission.difficulty == Difficulty.HARD || levelMission.difficulty == Difficulty.VERY_HARD){
            binding.questNumber.visibility = View.GONE
            binding.normalBackground.visibility = View.GONE
            binding.skull.visibility = View.VISIBLE
        }else{
            binding.skull.visibility = View.GONE
            binding.questNumber.visibility = View.VISIBLE
            binding.normalBackground.visibility = View.GONE

            if (levelMission.finished || actualQuest){
                if (!levelMission.isReward){
                    // Orders 1 to 6 map to their own image; any other value, such as 0 or 9, falls
                    // to the number 7 image.
                    binding.questNumber.setImageResource(when(levelMission.missionOrder){
                        1 -> R.drawable.img_quest_number_1
                        2 -> R.drawable.img_quest_number_2
                        3 -> R.drawable.img_quest_number_3
                        4 -> R.drawable.img_quest_number_4
                        5 -> R.drawable.img_quest_number_5
                        6 -> R.drawable.img_quest_number_6
                        else -> R.drawable.img_quest_number_7
                    })
                }
            }else{
                // A locked reward shows the chest greyed out; a locked normal mission hides the
                // badge and shows normalBackground instead.
                if (levelMission.isReward){
                    Utility.setGrayscale(binding.questNumber, true)
                }else{
                    binding.questNumber.visibility = View.GONE
                    binding.normalBackground.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * setNumber and setColours change separate views, so their order does not alter the result;
     * the reward check below runs last and so decides normalBackground.
     */
    fun setData(levelMission: LevelMission, actualQuest: Boolean){
        setNumber(levelMission, actualQuest)
        setColours(levelMission, actualQuest)

        if (levelMission.isReward){
            binding.normalBackground.visibility = View.GONE
        }
    }
}
