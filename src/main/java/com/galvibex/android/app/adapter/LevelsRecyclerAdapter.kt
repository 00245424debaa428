/*
 * Lists levels, one row each, with an alternating background, the level number, its minimum XP and
 * its multiplier. Each row also has a progress bar whose weight depends on how scrollOffset
 * compares with the level. Below that it can show a ticket reward, markers for unlocking events
 * and tournaments, and a nested horizontal list of unlocked games. The user's XP is read from
 * preferences under "pref_user_exp" on every bind, and unlockLevel decides which rows get the
 * unlock markers.
 */
package com.galvibex.android.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.viewholder.BaseViewHolder
import com.galvibex.android.app.common.Level
import com.galvibex.android.app.helper.NoAnimationAnimator
import com.galvibex.android.app.model.UnlockLevel
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility

@StabilityInferred(parameters = 0)
class LevelsRecyclerAdapter(
    private var context: Context
) : RecyclerAdapter<Level>(context) {
    /**
     * Compared against level.getLevel() for each row. Lower levels get a full bar, higher levels an
     * empty bar, and the equal level shows the user's own XP.
     */
    var scrollOffset: Int = 0
    /**
     * Replaced on every bind of a row that has extra games, so it holds the adapter of the row
     * bound last.
     */
    private var extraGamesAdapter: ExtraGamesAdapter? = null
    var unlockLevel: UnlockLevel? = null

    override fun onBindViewHolder(source: RecyclerView.ViewHolder, position: Int) {
        val baseViewHolder = source as BaseViewHolder
        val view = baseViewHolder.itemView
        val level = items[position]
        // Even positions are transparent and odd ones get the 5 percent tint: position 0 is clear
        // and position 1 is tinted.
        view.findViewById<View>(R.id.levelBackground).setBackgroundResource(
            if (position % 2 == 0) R.color.transparent else R.color.dark_gunmetal_5_percent
        )
        (view.findViewById<View>(R.id.title) as TextView).text =
            context.getString(R.string.text_level, level.getLevel())
        (view.findViewById<View>(R.id.xp) as TextView).text = "${level.getMinExp()}"
        (view.findViewById<View>(R.id.multiplier) as TextView).text =
            context.getString(R.string.text_multiply, level.getLevelMultiplier())
        // Every branch below sets both the margins and the weight on this params object, so a
        // recycled row never keeps the values of an earlier level. The object is assigned back
        // after the branches so that the change takes effect.
        val layoutParams = view.findViewById<View>(R.id.progressBar)
            .layoutParams as LinearLayout.LayoutParams
        if (scrollOffset > level.getLevel()) {
            view.findViewById<View>(R.id.myXpsLayout).visibility = View.GONE
            layoutParams.setMargins(0, 0, 0, 0)
            layoutParams.weight = 100f
        } else if (scrollOffset < level.getLevel()) {
            view.findViewById<View>(R.id.myXpsLayout).visibility = View.GONE
            layoutParams.setMargins(0, 0, 0, 0)
            layoutParams.weight = 0f
        } else {
            // The -11dp top margin is applied only on the current level's row. The other two
            // branches reset the margins to zero.
            layoutParams.setMargins(0, Utility.dpToPxInt(-11), 0, 0)
            view.findViewById<View>(R.id.myXpsLayout).visibility = View.VISIBLE
            (view.findViewById<View>(R.id.myXps) as TextView)
                .setText(Utility.formatWithCommas(PrefsUtils.getIntPref("pref_user_exp")))
            // The progress weight is never below 10, so the bar and the XP label stay visible near
            // the start of a level. A progress of 3 gives weight 10, and 60 stays 60.
            val progress: Float = Math.max(
                10f, Level.getProgressForNexLevel(PrefsUtils.getIntPref("pref_user_exp")).toFloat()
            )
            layoutParams.weight = progress
            (view.findViewById<View>(R.id.myXpsLayout).layoutParams
                    as LinearLayout.LayoutParams).weight = progress
            // The myXpsLayout params are set again so that the changed weight is laid out.
            view.findViewById<View>(R.id.myXpsLayout)
                .setLayoutParams((view.findViewById<View>(R.id.myXpsLayout).layoutParams
                        as LinearLayout.LayoutParams))
        }
        view.findViewById<View>(R.id.progressBar).layoutParams = layoutParams
        val reward = level.reward
        // Shown only for a positive ticket count, so 0 tickets hides the reward section.
        if (reward.tickets > 0) {
            view.findViewById<View>(R.id.ticketsRewardLayout).visibility = View.VISIBLE
            val ticketsReward =
                view.findViewById<View>(R.id.ticketsReward) as TextView

            ticketsReward.text =
                context.getString(R.string.text_get_x_tickets, reward.tickets)
        } else {
            view.findViewById<View>(R.id.ticketsRewardLayout).visibility = View.GONE
        }
        // With unlockLevel still null, no row shows the events or tournaments markers. Otherwise
        // each marker shows only on the row whose level matches it exactly.
        if (unlockLevel != null && level.getLevel() == unlockLevel?.events) {
            view.findViewById<View>(R.id.eventsLayout).visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.eventsLayout).visibility = View.GONE
        }
        if (unlockLevel != null && level.getLevel() == unlockLevel?.tournaments) {
            view.findViewById<View>(R.id.tournamentsLayout).visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.tournamentsLayout).visibility = View.GONE
        }
        val extraGames = level.getUnlockedGames()
        // A null or empty list hides the whole extra games section.
        if (extraGames == null || extraGames.isEmpty()) {
            view.findViewById<View>(R.id.extraGamesLayout).visibility = View.GONE
        } else {
            view.findViewById<View>(R.id.extraGamesLayout).visibility = View.VISIBLE
            val extraGamesTitle =
                view.findViewById<View>(R.id.extraGamesTitle) as TextView
            extraGamesTitle.text =
                context.getString(R.string.text_unlock_x_extra_games, extraGames.size)
            // The nested list gets a fresh adapter, layout manager and animator on each bind,
            // because the row view may have held another level's games.
            extraGamesAdapter = ExtraGamesAdapter(context, extraGames)
            (view.findViewById<View>(R.id.extraGamesList) as RecyclerView).adapter =
                extraGamesAdapter
            (view.findViewById<View>(R.id.extraGamesList) as RecyclerView).layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            (view.findViewById<View>(R.id.extraGamesList) as RecyclerView).setHasFixedSize(true)
            (view.findViewById<View>(R.id.extraGamesList) as RecyclerView)
                .itemAnimator = NoAnimationAnimator()
            (view.findViewById<View>(R.id.extraGamesList) as RecyclerView).clearOnScrollListeners()
            (view.findViewById<View>(R.id.extraGamesList) as RecyclerView).addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    // The scroll listeners are cleared just before this one is added, so a
                    // recycled row holds only one. While the nested list scrolls, it asks its
                    // parent not to intercept touches, so the outer list does not take over the
                    // horizontal gesture.
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // The parent is null when the nested list is detached, and then there is
                        // no parent to ask.
                        if (recyclerView.parent != null) {
                            recyclerView.parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                })
        }
    }

    /**
     * Inflates the level row without attaching it. The RecyclerView adds it to the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BaseViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.adapter_row_level, parent, false)
        )
}
