/*
 * Shows how a draw ended for the logged-in user, using the Draw handed in through newInstance. It
 * fills the winners header and then shows one of three layouts: the user's own reward, a
 * rank-and-reward row, or a no-reward layout. It also changes the balance action bar by the
 * negated reward amount. Closing is reported through the optional Callback in onDismiss. If data
 * was never set, the dialog dismisses itself before building anything.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.PrizeLeaderboardRecyclerAdapter
import com.galvibex.android.app.databinding.FragmentDialogClaimDrawBinding
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.DrawUser
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.TicketsLeaderboardUser
import com.galvibex.android.app.model.Token
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.Utility

class ClaimDrawDialogFragment : BaseDialogFragment() {

    companion object {

        val TAG = Utility.simpleNameOf(ClaimDrawDialogFragment::class.java)

        /**
         * data and callback live in plain fields rather than the arguments Bundle. A fragment
         * recreated by the system therefore comes back without them, which the isInitialized check
         * in onCreateView handles.
         */
        fun newInstance(data: Draw, callback: Callback? = null): ClaimDrawDialogFragment {
            return ClaimDrawDialogFragment().apply {
                this.data = data
                this.callback = callback
            }
        }
    }

    lateinit var binding: FragmentDialogClaimDrawBinding

    interface Callback {
        fun dialogClosed()
    }

    lateinit var data: Draw
    var callback: Callback? = null

    /**
     * Left empty, so a dismiss request routed here by the base class does nothing; the dialog
     * closes through its own buttons.
     */
    override fun onDismissRequested() {
        // no-op
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogClaimDrawBinding.inflate(LayoutInflater.from(context))
        val users = ArrayList<TicketsLeaderboardUser>()
        val adapter = PrizeLeaderboardRecyclerAdapter(requireActivity(), users)

        if (!::data.isInitialized) {
            dismissAllowingStateLoss()
            return binding.root
        }

        // The logged-in user counts as a winner when placed in the top three
        val leaderboard = data.winners
        // Every leaderboard entry is checked. A null logged-in user leaves winner false, and rank
        // 3 counts as a winner while rank 4 does not.
        var winner = false
        leaderboard?.let {
            for (lead in leaderboard) {
                Profile.getLoggedInUser()?.let {
                    if (lead.user.id == it.id) {
                        if (lead.rank <= 3) {
                            winner = true
                        }
                    }
                }
            }
        }

        // A null winners list falls back to an empty one, so the header is always given a list.
        binding.winnersHeader.setData(leaderboard ?: ArrayList<DrawUser>())

        // A missing ranking or reward reads as 0, which hides the claim button and shows the close
        // button instead.
        val rewardAmount = data.myRanking?.reward?.amountMicroToken ?: 0L

        if (rewardAmount > 0) {
            binding.myRewardLayout.visibility = View.VISIBLE
            binding.myRewardValue.text = data.myRanking!!.reward?.getCompleteValue()
            ImageUtils.loadImageFromAny(context, binding.myRewardIcon, data.myRanking?.reward?.icon)
        } else {
            binding.myRewardLayout.visibility = View.GONE
            binding.closeButton.visibility = View.VISIBLE
            binding.claimButton.visibility = View.GONE
        }

        if (data.myRanking?.reward?.type == Token.Type.MONEY)
            // Money is converted to cents by dividing by 10000, so 2,500,000 becomes -250 after
            // negation. Tickets divide by 1,000,000, so 3,000,000 gives -3 and 500,000 truncates
            // to 0.
            binding.userBalanceActionBar.editUsdCents(((data.myRanking?.reward?.amountMicroToken ?: 0L) / 10000).toInt() * -1)
        if (data.myRanking?.reward?.type == Token.Type.TICKET)
            binding.userBalanceActionBar.editTickets(((data.myRanking?.reward?.amountMicroToken ?: 0L) / 1000000).toInt() * -1)

        // Only a non-winner with a positive reward gets the rank row; a winner gets neither this
        // row nor the no-reward layout.
        if (!winner && (data.myRanking?.reward?.amountMicroToken ?: 0L) > 0) {
            binding.myRankLayout.visibility = View.VISIBLE

            binding.myRankRewardLayout.visibility = View.VISIBLE

            val rank = data.myRanking!!.rank
            // Rank 0 shows "-", 7 shows "07", and 1234 goes through formatWithCommas.
            val rankText = when {
                rank == 0 -> "-"
                rank < 10 -> "%02d".format(rank)
                else -> Utility.formatWithCommas(rank)
            }
            binding.rankLabel.text = rankText

            ImageUtils.loadImageWithPlaceholder(context, binding.avatar, data.myRanking?.user?.photo, R.drawable.ic_avatar_placeholder)

            binding.rewardValue.text = data.myRanking!!.reward?.getCompleteValue()
            ImageUtils.loadImageFromAny(context, binding.rewardIcon, data.myRanking?.reward?.icon)
        } else if (!winner && (data.myRanking?.reward?.amountMicroToken ?: 0L) <= 0) {
            binding.noRewardLayout.visibility = View.VISIBLE
        }


        // The reward lands on the balance shown, then the dialog closes
        binding.claimButton.setOnClickListener(ClaimDrawDialogClickListener(this, 0))

        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }


        return binding.root
    }

    /**
     * The callback runs after the base handling on every dismissal, including the early one taken
     * when data is missing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.dialogClosed()
    }


}
