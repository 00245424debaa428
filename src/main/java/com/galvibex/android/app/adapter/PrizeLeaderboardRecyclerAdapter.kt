/*
 * Binds leaderboard rows from the list passed to the constructor, and passes null to the base so
 * no context is kept. Each row is inflated from adapter_row_leaderboard, then onBindViewHolder
 * fills in the avatar, the name (or "you" for the logged-in user), the ticket count, the rank
 * text, and either the reward amounts or a qualification message. Each bind sets every view's
 * visibility both ways, because a recycled row keeps whatever the previous item left.
 */
package com.galvibex.android.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.viewholder.BaseViewHolder
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.TicketsLeaderboardUser
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.Utility

@StabilityInferred(parameters = 0)
class PrizeLeaderboardRecyclerAdapter(activity: FragmentActivity?, data: ArrayList<TicketsLeaderboardUser>) :
    RecyclerAdapter<TicketsLeaderboardUser>(null) {
    // Never assigned, so it stays null
    private val context: Context? = null

    init {
        // Installs the caller's list object itself as items, so later appendItems or replaceItems
        // calls change that same list.
        items = data
    }

    override fun onBindViewHolder(source: RecyclerView.ViewHolder, position: Int) {
        val holder = source as BaseViewHolder

        val leaderboardUser = items[position]

        val view = holder.root

        // user must be non-null here and below; the !! throws on a null user.
        ImageUtils.loadImageOrResource(
            view.findViewById(R.id.avatar),
            leaderboardUser.user!!.photo,
            R.drawable.ic_avatar_placeholder
        )
        // Shows the divider only on the second-to-last row: with 5 rows that is position 3, and
        // with a single row no position matches.
        view.findViewById<View>(R.id.divider).visibility =
            if (position == itemCount - 2) View.VISIBLE else View.GONE

        // Needs a logged-in user, since a null from getLoggedInUser() throws here.
        if (leaderboardUser.user!!.id == Profile.getLoggedInUser()!!.id) {
            view.findViewById<TextView>(R.id.name).text = view.context.getString(R.string.text_you)
        } else view.findViewById<TextView>(R.id.name).text =
            leaderboardUser.user!!.firstNameWithLastNameOneChar

        // Zero tickets hides the whole ticket block rather than showing "0".
        if (leaderboardUser.ticketsCount == 0) view.findViewById<LinearLayout>(R.id.ticketsLayout).visibility =
            View.GONE
        else {
            view.findViewById<TextView>(R.id.tickets).text =
                Utility.formatCountWithCommas(leaderboardUser.ticketsCount)
            view.findViewById<LinearLayout>(R.id.ticketsLayout).visibility = View.VISIBLE
        }

        // Rank 0 shows "-". Ranks 1–9 are zero-padded to two digits (7 → "07"). Ranks of 10 and up
        // go through formatWithCommas.
        view.findViewById<TextView>(R.id.rank).text =
            if (leaderboardUser.rank == 0) "-" else if (leaderboardUser.rank < 10) String.format(
                "%02d",
                leaderboardUser.rank
            ) else Utility.formatWithCommas(
                leaderboardUser.rank
            )

        // With a reward, the description is hidden and each reward part appears only when its
        // amount is non-zero, so a reward of 0 cents and 0 tickets shows neither.
        if (leaderboardUser.reward != null) {
            view.findViewById<TextView>(R.id.description).visibility = View.GONE
            if (leaderboardUser.reward!!.usdCents == 0) view.findViewById<LinearLayout>(R.id.cashRewardLayout).visibility =
                View.GONE
            else {
                view.findViewById<LinearLayout>(R.id.cashRewardLayout).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.cashReward).text =
                    Utility.formatDollars(leaderboardUser.reward!!.usdCents)
            }
            if (leaderboardUser.reward!!.ticketsCount == 0) view.findViewById<LinearLayout>(R.id.ticketsRewardLayout).visibility =
                View.GONE
            else {
                view.findViewById<LinearLayout>(R.id.ticketsRewardLayout).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.ticketsReward).text =
                    Utility.formatWithCommas(
                        leaderboardUser.reward!!.ticketsCount
                    )
            }
        } else {
            // Without a reward, both reward blocks are hidden and the description shows the
            // qualification string.
            view.findViewById<TextView>(R.id.description).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.ticketsRewardLayout).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.cashRewardLayout).visibility = View.GONE
            view.findViewById<TextView>(R.id.description).text =
                view.context.getString(R.string.text_collect_x_tickets_to_qualify, Utility.formatWithCommas(0))
        }
    }

    /**
     * Inflates with the parent's context, since this adapter holds none of its own.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.adapter_row_leaderboard,
                parent,
                false
            )
        return BaseViewHolder(view)
    }
}
