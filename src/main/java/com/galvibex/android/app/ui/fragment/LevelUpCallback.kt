/*
 * Receives a completion flag and, in mode 0, plays the level-up sequence on the fragment's views,
 * or in other modes enables or disables the rewarded video buttons. The level-up path first fills
 * the reward box with what the reached level unlocks, then starts timed steps: a runnable at 1000
 * ms, the level badge scaling in from 1000 to 1500 ms, the content fading in from 1200 ms, and a
 * second runnable at 2000 ms. Those delays all count from this call, so changing one shifts its
 * place in that order.
 */
package com.galvibex.android.app.ui.fragment

import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import com.galvibex.android.app.R
import com.galvibex.android.app.common.Level

// mode 0 plays the level up screen, any other mode toggles the rewarded video buttons
class LevelUpCallback(val fragment: LevelUpFragment, val mode: Int) : Function1<Boolean?, Unit> {
    override fun invoke(completed: Boolean?) {
        when (mode) {
            0 -> {
                // A false or null flag leaves the level-up screen unchanged.
                if (completed == true) {
                    // An unlock flag is set only when the level stored for events or tournaments
                    // equals the reached level.
                    fragment.viewModel.unlockLevel?.let { unlockEvent ->
                        if (unlockEvent.events == fragment.viewModel.level){
                            fragment.binding.rewardBox.unlockedEvents = true
                        }

                    }
                    fragment.viewModel.unlockLevel?.let { unlockTournament ->
                        if (unlockTournament.tournaments == fragment.viewModel.level){
                            fragment.binding.rewardBox.unlockedTournaments = true
                        }
                    }
                    // Only the reached level's entry, when its unlocked games list is not empty,
                    // passes its games to the reward box.
                    fragment.viewModel.levels.forEach {
                        if (it.getLevel() == fragment.viewModel.level && !it.getUnlockedGames().isNullOrEmpty()) {
                            // If several entries match, the last one in the list is the one kept.
                            fragment.binding.rewardBox.unlockedGames = it.getUnlockedGames()!!
                        }
                    }
                    // The multipliers span one level step, so reaching level 5 passes the
                    // multipliers of levels 4 and 5.
                    fragment.binding.rewardBox.setData(
                        fragment,
                        0,
                        0,
                        true,
                        Level.getMultiplyer(fragment.viewModel.level - 1),
                        Level.getMultiplyer(fragment.viewModel.level),
                        false
                    )
                    // Handler() posts to the looper of the calling thread, so this callback must
                    // run on a thread that has one.
                    Handler().postDelayed(LevelUpAnimationRunnable(fragment, 1), 2000)
                    val animationFadeIn =
                        AnimationUtils.loadAnimation(fragment.activity, R.anim.anim_fade_in)
                    // fillAfter keeps the faded-in end state instead of snapping back when the
                    // animation ends.
                    animationFadeIn.fillAfter = true
                    fragment.binding.overlay.visibility = View.VISIBLE
                    fragment.binding.userBalance.visibility = View.VISIBLE
                    fragment.binding.userBalance.startAnimation(animationFadeIn)
                    fragment.binding.overlay.startAnimation(animationFadeIn)
                    // Scales from zero to full size with the pivot at the view's centre, so the
                    // badge grows outward evenly.
                    val scaleAnimation = ScaleAnimation(
                        0f,
                        1f,
                        0f,
                        1f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )
                    // The overshoot makes the badge grow past full size before settling.
                    scaleAnimation.interpolator = OvershootInterpolator()
                    scaleAnimation.fillAfter = true
                    scaleAnimation.duration = 500
                    // The badge stays hidden for one second, then animates for half a second.
                    scaleAnimation.startOffset = 1000
                    fragment.binding.congratulationsText.text =
                        fragment.getString(R.string.text_congratulations_you_reach_level_x, fragment.viewModel.level)
                    fragment.binding.levelBadge.visibility = View.VISIBLE
                    fragment.binding.levelBadge.startAnimation(scaleAnimation)
                    fragment.binding.userBalance.editTickets(0)
                    val fadeAnimation =
                        AnimationUtils.loadAnimation(fragment.activity, R.anim.anim_fade_in)
                    fadeAnimation.fillAfter = true
                    // LevelUpShowListener receives this fade's lifecycle events.
                    fadeAnimation.setAnimationListener(LevelUpShowListener(fragment))
                    // The content starts fading in 200 ms after the badge begins to grow.
                    fadeAnimation.startOffset = 1200
                    fragment.binding.contentLayout.startAnimation(fadeAnimation)
                    Handler().postDelayed(LevelUpAnimationRunnable(fragment, 2), 1000)
                }
            }
            else -> {
                // Here the flag must not be null; the !! throws otherwise.
                fragment.binding.rewardedVideoButtons.disabledButtons(completed!!)
            }
        }
    }

}
