package com.galvibex.android.app.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewUserBalanceActionBarBinding
import com.galvibex.android.app.ui.bottom_sheet.BaseBottomSheetDialogFragment
import com.galvibex.android.app.ui.bottom_sheet.ProfileBottomSheetFragment
import com.galvibex.android.app.model.Lives
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility

/**
 * Action bar with the user's balances, avatar and back button, shown at the top of screens and
 * sheets.
 */
class UserBalanceActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ViewUserBalanceActionBarBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_user_balance_action_bar, this, true)

    /**
     * Shows or hides the back button; a tap on it goes back in the given activity.
     */
    fun showCrossBtn(show: Boolean, activity: Activity?) {
        binding.backBtnLayout.visibility = if (show) View.VISIBLE else View.GONE
        binding.backBtnLayout.setOnClickListener { activity?.onBackPressed() }
    }

    /** The tickets shown on the bar, as state for the composables that show them too. */
    val ticketsCount: MutableIntState = mutableIntStateOf(0)

    private var shownTickets by ticketsCount

    /** Shows the gems pill that carries the plus sign. */
    fun showPlusBtn() {
        binding.gemsLayout2.visibility = View.VISIBLE
    }

    fun showProfile(show: Boolean) {
        binding.avatar.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** A tap on the avatar opens the user's profile sheet; the bar shows the balances again after. */
    fun enableAvatarClickListener() {
        binding.avatar.setOnClickListener {
            ProfileBottomSheetFragment.show(context as? FragmentActivity, -1, object : BaseBottomSheetDialogFragment.DismissCallback {
                override fun dismissed() = refresh()
            })
        }
    }

    /** Shows or hides the second row of the bar (lives and gems). */
    fun showSecondRow(show: Boolean) {
        binding.secondRowLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Shows the logged-in user's photo as the avatar. */
    fun updateAvatar() {
        ImageUtils.loadImageWithPlaceholder(context, binding.avatar, Profile.getLoggedInUser()?.photo, R.drawable.ic_avatar_placeholder)
    }

    /**
     * Shows the user's lives and, while they are not full, the time until the next one; unlimited
     * lives show no count.
     */
    fun setLivesDataFun(lives: Lives?) {
        if (lives == null) {
            binding.livesLayout.visibility = View.GONE
            return
        }
        binding.livesLayout.visibility = View.VISIBLE
        binding.lives.text = if (lives.unlimitedLivesActive) "" else lives.numberOfLives.toString()
        binding.livesTime.text = if (!lives.unlimitedLivesActive && lives.numberOfLives < lives.maxNumberOfLives)
            DateUtils.getTimeLeftText(context, lives.nextLiveAddedTimestamp) else ""
    }

    /** Shows or hides the gems pill of the first row. */
    fun showGemsInFirstRow(show: Boolean) {
        binding.gemsLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Shows the stored balances. */
    fun refresh() {
        editTickets(0)
        editUsdCents(0)
        binding.gems.text = Utility.formatWithCommas(PrefsUtils.getIntPref("pref_user_gems", 0))
        binding.gems2.text = binding.gems.text
    }

    /**
     * Shows the stored tickets changed by delta, on screen only: a reward already stored is held
     * back (negative delta) until increaseAssets shows it.
     */
    fun editTickets(delta: Int) {
        shownTickets = PrefsUtils.getIntPref("pref_user_tickets", 0) + delta
        binding.tickets.text = Utility.formatWithCommas(shownTickets)
    }

    /** Adds tickets to the shown balance, as they land on it. */
    fun increaseTicket(tickets: Int) {
        shownTickets += tickets
        binding.tickets.text = Utility.formatWithCommas(shownTickets)
    }

    /** Where the tickets icon is in the window, for animations that fly to it. */
    val ticketsImageLocation: IntArray
        get() = IntArray(2).also { binding.ticketImage.getLocationInWindow(it) }

    /** Where the cash icon is in the window, for animations that fly to it. */
    val cashImageLocation: IntArray
        get() = IntArray(2).also { binding.root.findViewById<View>(R.id.cashImageView).getLocationInWindow(it) }

    private var shownUsdCents = 0

    /** Like editTickets, for the cash balance in cents. */
    fun editUsdCents(delta: Int) {
        shownUsdCents = PrefsUtils.getIntPref("pref_user_usd_cents", 0) + delta
        binding.root.findViewById<android.widget.TextView>(R.id.cash).text = Utility.formatDollars(shownUsdCents)
    }

    /** Adds cents to the shown cash balance, as they land on it. */
    fun increaseUsdCents(usdCents: Int) {
        shownUsdCents += usdCents
        binding.root.findViewById<android.widget.TextView>(R.id.cash).text = Utility.formatDollars(shownUsdCents)
    }

    /** Brings the shown balances up to the stored ones, after a reward was held back. */
    fun increaseAssets() {
        refresh()
    }

    init {
        // The stored balances show from the start; a screen holding a reward back edits them after.
        refresh()
    }
}
