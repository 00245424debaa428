/*
 * Shows recent winners one at a time in a banner that slides in and out. setData adds new winners
 * to a queue and skips any that are already queued or already shown. start then slides the banner
 * up and runs a self-rescheduling loop that shows the head of the queue every 2.2 seconds and
 * moves it to the shown list. When the queue is empty, the banner slides down, and the end of that
 * animation clears the started flag and calls start again. That call starts a new cycle only if
 * more winners arrived in the meantime, and the started flag keeps two loops from running at once.
 */
package com.galvibex.android.app.view.game_section

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.LayoutLastWinnersBinding
import com.galvibex.android.app.model.LastWinner
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.Utility

class LastWinnersView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    lateinit var root: LayoutLastWinnersBinding
    var winnersToShow: ArrayList<LastWinner> = ArrayList()
    var showedWinners: ArrayList<LastWinner> = ArrayList()

    var started = false
    var paused = false

    init {
        init()
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        root = LayoutLastWinnersBinding.inflate(inflater, this, true)
        // The empty listener makes the container clickable, so taps on the banner are consumed and
        // do not reach the views underneath.
        root.container.setOnClickListener { }

        // The view stays hidden until the first winner is shown.
        visibility = View.GONE
    }

    private fun isInArray(winner: LastWinner, array: ArrayList<LastWinner>) : Boolean {
        // A winner counts as the same one when both the user id and the amount match, so one user
        // with two different amounts is shown twice.
        return array.any { winner.user.id == it.user.id && winner.moneyUsdCents == it.moneyUsdCents }
    }

    fun setData(lastWinners: ArrayList<LastWinner>) {
        // Example: if the queue holds A, B was already shown, and A, B and C arrive, only C is
        // appended.
        lastWinners.forEach { winner ->
            if (!isInArray(winner, showedWinners) && !isInArray(winner, winnersToShow)) {
                winnersToShow.add(winner)
            }
        }

        start()
    }

    private fun start() {
        // This blocks a second loop while one is running, and it does nothing when there is nobody
        // to show.
        if (started || winnersToShow.isEmpty()) {
            return
        }

        started = true

        showView()

        // Show one queued winner every 2.2 seconds, then hide
        Handler().post(object : Runnable {
            override fun run() {
                if (winnersToShow.isNotEmpty()) {
                    showWinner(winnersToShow.get(0))
                    showedWinners.add(winnersToShow.get(0))
                    winnersToShow.removeAt(0)

                    // The same runnable reposts itself, so the next winner appears 2.2 seconds
                    // after this one.
                    Handler().postDelayed(this, 2200)
                } else {
                    hideView()
                }
            }
        })
    }

    private fun showView() {
        visibility = View.VISIBLE
        val anim = AnimationUtils.loadAnimation(context, R.anim.anim_slide_up)
        // fillAfter keeps the container at the animation's end position instead of snapping back.
        anim.fillAfter = true
        root.container.startAnimation(anim)
    }

    private fun hideView() {
        val anim = AnimationUtils.loadAnimation(context, R.anim.anim_slide_down)
        anim.fillAfter = true
        anim.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }
            override fun onAnimationRepeat(animation: Animation?) {
            }
            override fun onAnimationEnd(animation: Animation?) {
                // The view is hidden only after the slide-down finishes, and the restart picks up
                // any winners queued during the cycle.
                visibility = View.GONE
                started = false
                start()
            }
        })

        root.container.startAnimation(anim)
    }

    private fun showWinner(lastWinner: LastWinner) {
        // Set Avatar
        val avatar = root.avatar
        val photoUrl = lastWinner.user.photo
        // With a null or empty photo, no image request is made and the avatar keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(photoUrl)) {
            AppController.getPicasso(AppController.appContext)
                .load(photoUrl)
                .placeholder(R.drawable.ic_avatar_placeholder)
                .into(avatar)
        }
        // Set name
        root.time.text = lastWinner.user.firstNameWithLastNameOneChar
        // Set Prize
        root.winnerName.text = Utility.formatDollars(lastWinner.moneyUsdCents)
        // Set Last time
        val wonAtSeconds = (DateUtils.getMillisUntilEnd(lastWinner.wonAt) / 1000).toInt()
        // The value is negated and clamped at zero, so only a negative result from
        // getMillisUntilEnd gives a nonzero age.
        val sinceAgo = Math.max(0.0, (wonAtSeconds * -1).toDouble()).toInt()

        // Integer division picks the unit. For example, 3725 seconds gives 62 minutes, which is
        // not under 60, so it becomes 1 hour and uses the singular string. 45 seconds stays in
        // seconds and uses the plural string.
        root.prize.text = if (sinceAgo == 0) {
            context.getString(R.string.text_now_time_ago)
        } else if (sinceAgo < 60) {
            context.getString(if (sinceAgo > 1) R.string.text_x_seconds_ago else R.string.text_x_second_ago, sinceAgo)
        } else if (sinceAgo / 60 < 60) {
            context.getString(if (sinceAgo / 60 > 1) R.string.text_x_minutes_ago else R.string.text_x_minute_ago, sinceAgo / 60)
        } else if (sinceAgo / 60 / 60 < 24) {
            context.getString(if (sinceAgo / 60 / 60 > 1) R.string.text_x_hours_ago else R.string.text_x_hour_ago, sinceAgo / 60 / 60)
        } else {
            context.getString(if (sinceAgo / 60 / 60 / 24 > 1) R.string.text_x_days_ago else R.string.text_x_day_ago, sinceAgo / 60 / 60 / 24)
        }
    }
}
