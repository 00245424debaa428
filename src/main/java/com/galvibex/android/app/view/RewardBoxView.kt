/*
 * Runs a reward reveal inside a LinearLayout: a chain of boxes (unlocked games, events,
 * tournaments, multiplier, cash, tickets) slides in one at a time, and any stage with nothing to
 * show is skipped. setData stores the amounts and calls showFirst, which makes the first
 * applicable box visible with no animation; start then runs the chain. The state field names the
 * current stage: showBox slides a box in and calls moveInEnded, which runs that stage's effect and
 * then, through showNextReward after a delay, slides the box out and moves to the next start*
 * method. The public unlocked* fields must be set before setData, and setData must run before
 * start because callback is lateinit.
 */
package com.galvibex.android.app.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.ExtraGamesAdapter
import com.galvibex.android.app.databinding.ViewRewardBoxBinding
import com.galvibex.android.app.helper.NoAnimationAnimator
import com.galvibex.android.app.model.UnlockedGame
import com.galvibex.android.app.utility.Utility
import kotlin.math.roundToInt

/**
 * Suppresses the lint warning for text built by concatenation, such as "${multiplier}x" and "-".
 */
@SuppressLint("SetTextI18n")
class RewardBoxView : LinearLayout {

    companion object {
        /**
         * Passed to the double stamp's setBorder once, when the view is constructed.
         */
        const val BORDER_WIDTH = 2f
    }

    /**
     * rewardAnimationEnd marks the end of the whole chain; the two start*Animation methods receive
     * window coordinates, already adjusted, from which a fly-out animation can begin.
     */
    interface Callback {
        fun rewardAnimationEnd()
        fun startTicketsAnimation(fromPosition: IntArray)
        fun startCashAnimation(fromPosition: IntArray)
    }

    /**
     * Declared in the same order in which showNextReward walks the stages.
     */
    enum class State {
        UNLOCKED_GAMES, UNLOCKED_EVENTS, UNLOCKED_TOURNAMENTS, MULTIPLIIER, CASH, TICKETS
    }

    private lateinit var binding: ViewRewardBoxBinding
    lateinit var callback : Callback
    var unlockedGames = arrayListOf<UnlockedGame>()
    var unlockedEvents = false
    var unlockedTournaments = false
    /**
     * Final ticket count; when useMultiplier is set, the display first shows the undivided share
     * and later this full value.
     */
    var tickets = 0
    var usdCents = 0
    var multiplier = 0.0
    /**
     * Shown in the multiplier box first, then replaced by multiplier during the MULTIPLIIER stage.
     */
    var oldMultiplier = 0.0
    var useMultiplier = true
    /**
     * Only selects which title string setData shows.
     */
    var doubleDisabled = false
    var state = State.UNLOCKED_GAMES

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // attachToRoot is true, so the inflated views become children of this layout itself.
        binding = ViewRewardBoxBinding.inflate(LayoutInflater.from(context), this, true)
        setWidget()
    }


    private fun setWidget() {
        binding.doubleStamp.setBorder(BORDER_WIDTH)
    }

    fun setData(callback : Callback, tickets: Int, usdCents: Int, useMultiplier: Boolean, oldMultiplier: Double, multiplier: Double, doubleDisabled: Boolean) {
        // Provisional stage: showFirst overwrites it in every branch except when unlockedGames is
        // non-empty, and start resets it anyway.
        state = State.MULTIPLIIER
        this.callback = callback
        this.tickets = tickets
        this.usdCents = usdCents
        this.multiplier = multiplier
        this.oldMultiplier = oldMultiplier
        this.useMultiplier = useMultiplier
        this.doubleDisabled = doubleDisabled

        if (usdCents > 0) {
            binding.cashText.text = Utility.formatDollars(usdCents)
        } else {
            binding.cashText.text = "-"
        }
        if(doubleDisabled) {
            binding.titleText.text = context.getString(R.string.text_your_reward)
        } else {
            binding.titleText.text = context.getString(R.string.text_reward)
        }
        if (tickets > 0) {
            if(useMultiplier) {
                // Example: tickets 301 with multiplier 2.0 gives 150.5, which toInt truncates to
                // "150"; the full 301 appears later in showTicketMultiplier.
                binding.ticketsText.text = (tickets / multiplier).toInt().toString()
            } else {
                binding.ticketsText.text = tickets.toString()
            }
        } else {
            // With no tickets the "your reward" title is used whatever doubleDisabled says.
            binding.titleText.text = context.getString(R.string.text_your_reward)
            binding.ticketsText.text = "-"
        }

        binding.multiplierText.text = "${oldMultiplier}x"

        showFirst()
    }

    /**
     * A box that is already visible (as showFirst leaves the first one) skips the slide-in but
     * still calls moveInEnded, so its stage effect runs. fillAfter keeps the slid-in position
     * after the animation ends.
     */
    private fun showBox(rewardBoxView: View) {
        if (rewardBoxView.visibility == VISIBLE) {
            moveInEnded()
            return
        }
        rewardBoxView.visibility = VISIBLE
        val moveInAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_slide_from_left)
        moveInAnimation.fillAfter = true

        moveInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                moveInEnded()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        rewardBoxView.startAnimation(moveInAnimation)
    }

    /**
     * Only animates; visibility stays VISIBLE, and fillAfter holds the box at its slid-out
     * position.
     */
    private fun dismissBox(rewardBoxView: View) {
        val leftAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_slide_to_left)
        leftAnimation.fillAfter = true
        rewardBoxView.startAnimation(leftAnimation)
    }

    /**
     * Runs the effect of whatever stage state names once its box is in place. The three unlock
     * stages only wait 2000 ms. MULTIPLIIER swaps the multiplier text 200 ms into the number
     * animation and advances after 1200 ms. CASH reports the icon position first. TICKETS never
     * calls showNextReward, because it is the last stage.
     */
    fun moveInEnded() {
        when(state) {
            State.UNLOCKED_GAMES -> {
                showNextReward(2000)
            }
            State.UNLOCKED_EVENTS -> {
                showNextReward(2000)
            }
            State.UNLOCKED_TOURNAMENTS -> {
                showNextReward(2000)
            }
            State.MULTIPLIIER -> {
                val animX = AnimationUtils.loadAnimation(context, R.anim.anim_change_number)
                binding.multiplierText.startAnimation(animX)
                Handler().postDelayed({
                    if (binding.multiplierText != null) {
                        binding.multiplierText.text = "${multiplier}x"
                    }
                }, 200)
                showNextReward(1200)
            }
            State.CASH -> {
                val location = IntArray(2)
                binding.cashIcon.getLocationInWindow(location)
                // Moves y up by half the status bar height; for example, y 900 with a 48 px bar
                // becomes 876.
                location[1] -= (Utility.statusBarHeight(resources).toDouble()*0.5).toInt()
                callback.startCashAnimation(location)
                showNextReward(2000)
            }
            State.TICKETS -> {
                if(useMultiplier) {
                    showTicketMultiplier()
                } else {
                    callback.rewardAnimationEnd()
                }
            }
        }
    }

    /**
     * Timeline from the call: sound and stamp at 0 ms, ticket number animation at 200 ms, text
     * switched to the full tickets value at about 400 ms, and rewardAnimationEnd at 1200 ms.
     */
    private fun showTicketMultiplier() {
        Utility.playSound(context, R.raw.sound_double_reward)

        binding.ticketsStamp.text = "${multiplier}x"
        showStampAnimation(binding.ticketsStamp)
        Handler().postDelayed({
            if (binding.ticketsText != null) {
                val animX = AnimationUtils.loadAnimation(context, R.anim.anim_change_number)
                binding.ticketsText.startAnimation(animX)
                Handler().postDelayed({
                    if (binding.multiplierText != null) {
                        binding.ticketsText.text = tickets.toString()
                    }
                }, 200)
            }
        }, 200)
        Handler().postDelayed({ callback.rewardAnimationEnd() }, 1200)
    }

    /**
     * Fades the given view in over 400 ms, holds it, then fades it out over 600 ms after a 2500 ms
     * offset; fillAfter leaves it transparent. The ticket number always gets the stamp animation
     * as well, 150 ms in, whatever view is passed.
     */
    private fun showStampAnimation(view: View) {
        val animationSet = AnimationSet(true)
        val fadeAnimation = AlphaAnimation(0f, 1f)
        fadeAnimation.fillAfter = true
        fadeAnimation.duration = 400
        animationSet.addAnimation(fadeAnimation)
        view.visibility = View.VISIBLE
        animationSet.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // fade the stamp out again after it has been shown for a while
                val secondAnimSet = AlphaAnimation(1f, 0f)
                secondAnimSet.duration = 600
                secondAnimSet.fillAfter = true
                secondAnimSet.startOffset = 2500
                view.startAnimation(secondAnimSet)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        val anim = AnimationUtils.loadAnimation(context, R.anim.anim_stamp_number)
        anim.startOffset = 150
        binding.ticketsText.startAnimation(anim)
        view.startAnimation(animationSet)
    }

    /**
     * Same sequence as showStampAnimation, applied to the double stamp.
     */
    private fun showDoubleAnimation() {
        val animationSet = AnimationSet(true)
        val fadeAnimation = AlphaAnimation(0f, 1f)
        fadeAnimation.fillAfter = true
        fadeAnimation.duration = 400
        animationSet.addAnimation(fadeAnimation)
        binding.doubleStamp.visibility = View.VISIBLE
        animationSet.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                val secondAnimSet = AlphaAnimation(1f, 0f)
                secondAnimSet.duration = 600
                secondAnimSet.fillAfter = true
                secondAnimSet.startOffset = 2500
                binding.doubleStamp.startAnimation(secondAnimSet)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        val anim = AnimationUtils.loadAnimation(context, R.anim.anim_stamp_number)
        anim.startOffset = 150
        binding.ticketsText.startAnimation(anim)
        binding.doubleStamp.startAnimation(animationSet)
    }


    // dismisses the current box and moves on to the next reward in the chain
    private fun showNextReward(delayMillis: Long) {
        // state is read when the delay expires, not when the call is made. Each start* method sets
        // its own state before deciding, so a skipped stage passes straight on to the following
        // one.
        Handler().postDelayed({
            when (state) {
                State.UNLOCKED_GAMES -> {
                    dismissBox(binding.unlockedGamesLayout)
                    startUnlockEvents()
                }
                State.UNLOCKED_EVENTS -> {
                    dismissBox(binding.unlockedEventsLayout)
                    startUnlockTournaments()
                }
                State.UNLOCKED_TOURNAMENTS -> {
                    dismissBox(binding.unlockedTournamentsLayout)
                    startMultiplier()
                }
                State.MULTIPLIIER -> {
                    dismissBox(binding.multiplierLayout)
                    startMoney()
                }
                State.CASH -> {
                    dismissBox(binding.cashLayout)
                    startTickets()
                }
                // Nothing to do here; the tickets stage ends through moveInEnded.
                State.TICKETS -> {

                }
            }
        }, delayMillis)
    }

    private fun startUnlockTournaments() {
        state = State.UNLOCKED_TOURNAMENTS
        if (unlockedTournaments) {
            showBox(binding.unlockedTournamentsLayout)
        } else {
            startMultiplier()
        }
    }

    private fun startUnlockEvents() {
        state = State.UNLOCKED_EVENTS
        if (unlockedEvents) {
            showBox(binding.unlockedEventsLayout)
        } else {
            startUnlockTournaments()
        }
    }

    /**
     * Chooses the first stage with content, in chain order, and makes its box visible at once, so
     * showBox later skips its slide-in. When games are unlocked it only fills the horizontal list
     * and leaves that layout's visibility as it is. With nothing else to show it falls through to
     * the tickets box, even when tickets is 0.
     */
    private fun showFirst() {
        if (unlockedGames.isNotEmpty()) {
            binding.unlockedGamesTitle.text = context.getString(R.string.text_x_games_unlocked, unlockedGames.size)
            binding.unlockedGamesList.adapter = ExtraGamesAdapter(context, unlockedGames)
            binding.unlockedGamesList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.unlockedGamesList.setHasFixedSize(true)
            binding.unlockedGamesList.itemAnimator = NoAnimationAnimator()
        } else {
            if (unlockedEvents) {
                state = State.UNLOCKED_EVENTS
                binding.unlockedEventsLayout.visibility = VISIBLE
            } else {
                if (unlockedTournaments) {
                    state = State.UNLOCKED_TOURNAMENTS
                    binding.unlockedTournamentsLayout.visibility = VISIBLE
                } else {
                    // This checks multiplier, as startMultiplier does.
                    if(multiplier > 0) {
                        state = State.MULTIPLIIER
                        binding.multiplierLayout.visibility = VISIBLE
                    } else {
                        if(usdCents > 0) {
                            state = State.CASH
                            binding.cashLayout.visibility = VISIBLE
                        } else {
                            state = State.TICKETS
                            binding.ticketsLayout.visibility = VISIBLE
                        }
                    }
                }
            }
        }
    }

    private fun startMultiplier() {
        state = State.MULTIPLIIER
        if (multiplier > 0) {
            showBox(binding.multiplierLayout)
        } else {
            startMoney()
        }
    }

    private fun startMoney() {
        state = State.CASH
        if (usdCents > 0) {
            showBox(binding.cashLayout)
        } else {
            startTickets()
        }
    }

    /**
     * Unlike the other stages, state changes only when there are tickets; with zero, the sequence
     * ends immediately.
     */
    public fun startTickets() {
        if (tickets > 0) {
            state = State.TICKETS
            showBox(binding.ticketsLayout)
        } else {
            callback.rewardAnimationEnd()
        }
    }

    /**
     * Always begins at the unlocked games stage and walks forward, skipping empty stages.
     */
    public fun start() {
        startUnlockGames()
    }

    private fun startUnlockGames() {
        state = State.UNLOCKED_GAMES
        if (unlockedGames.isNotEmpty()) {
            showBox(binding.unlockedGamesLayout)
        } else {
            startUnlockEvents()
        }
    }

    /**
     * Uses comma formatting, unlike the other ticket paths; the tickets field is not changed.
     */
    fun setTicketsCount(reward: Int) {
        binding.ticketsText.text = Utility.formatWithCommas(reward)
    }

    /**
     * Reports the icon's horizontal centre; for example, x 100 with a 64 px icon gives 132. y is
     * shifted by half the status bar height, as in the CASH stage.
     */
    fun claimTickets() {
        val location = IntArray(2)
        binding.ticketsIcon.getLocationInWindow(location)
        location[1] -= (Utility.statusBarHeight(resources).toDouble()*0.5).toInt()
        location[0] += binding.ticketsIcon.width/2
        callback.startTicketsAnimation(location)
    }

    /**
     * Reports the same coordinates as the CASH stage, but can be called outside the chain.
     */
    fun startCashAnimation() {
        val location = IntArray(2)
        binding.cashIcon.getLocationInWindow(location)
        location[1] -= (Utility.statusBarHeight(resources).toDouble()*0.5).toInt()
        callback.startCashAnimation(location)
    }

    fun setTitle(title: String) {
        binding.titleText.text = title
    }

    /**
     * Same display rule as setData: positive cents are formatted as dollars, anything else shows
     * "-".
     */
    fun updateCash(usdCents: Int) {
        this.usdCents = usdCents
        if (usdCents > 0) {
            binding.cashText.text = Utility.formatDollars(usdCents)
        } else {
            binding.cashText.text = "-"
        }
    }

    /**
     * Mirrors the ticket display of setData, including the title change when there are no tickets.
     */
    fun updateTickets(tickets: Int) {
        this.tickets = tickets
        if (tickets > 0) {
            if(useMultiplier) {
                binding.ticketsText.text = (tickets / multiplier).toInt().toString()
            } else {
                binding.ticketsText.text = tickets.toString()
            }
        } else {
            binding.titleText.text = context.getString(R.string.text_your_reward)
            binding.ticketsText.text = "-"
        }
    }

    /**
     * The stamp reads "x2.0", unlike the "2.0x" form used elsewhere. Both posts fire after 1000
     * ms; tickets is multiplied in place, so 151 with 1.5 gives 226.5, which roundToInt turns into
     * 227. A repeated call multiplies again.
     */
    fun doubleTickets(multiplier: Float) {
        binding.doubleStamp.text = "x${multiplier}"
        showDoubleAnimation()
        Handler().postDelayed({
            binding.ticketsText?.let {
                tickets = (tickets * multiplier).roundToInt()
                binding.ticketsText.text = tickets.toString()
            }
        }, 1000)
        Handler().postDelayed({
            claimTickets()
        }, 1000)
    }
}
