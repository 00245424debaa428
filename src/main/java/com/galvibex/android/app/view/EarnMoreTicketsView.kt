/*
 * A vertical panel of rows offering ways to earn tickets, each row opening a bottom sheet or
 * navigating home when tapped. The constructor inflates the binding and calls setWidget once,
 * which fills every row and decides which rows show, partly from remote config values and saved
 * preferences read only at that moment. The host must assign activity before any tap, since the
 * bottom-sheet actions depend on it while the navigation actions use the view's own context.
 */
package com.galvibex.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity

import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewEarnMoreTicketsBinding
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.UnlockLevel
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.bottom_sheet.HowToWinCashBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.MissionsBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.MultiplierBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.SquadBottomSheetFragment
import com.galvibex.android.app.utility.PrefsUtils

@StabilityInferred(parameters = 0)
class EarnMoreTicketsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private lateinit var binding: ViewEarnMoreTicketsBinding
    /**
     * Must be set by the host after construction; while it is null, openMission does nothing and
     * the back-press calls in the click handlers are skipped.
     */
    var activity: FragmentActivity? = null

    init {
        binding = ViewEarnMoreTicketsBinding.inflate(LayoutInflater.from(context), this, true)
        setWidget()
    }

    private fun setWidget() {
        binding.missionsItem.setData(
            context.getString(R.string.text_finish_missions),
            context.getString(R.string.text_unlock_on_level_x_single_line, 0),
            R.drawable.img_tickets,
            context.getString(R.string.text_begin),
            0,
            true
        ) {
            openMission()
        }

        binding.playItem.setData(
            context.getString(R.string.text_play_quests),
            context.getString(R.string.text_unlock_on_level_x_single_line, 0),
            R.drawable.tab_play,
            context.getString(R.string.text_play),
            0,
            true
        ) {
            playGame()
        }

        // The invite row is hidden only when the "app_onboarding_team" value equals -2; any other
        // value, including the 10 passed alongside the key, leaves it visible.
        binding.inviteFriendsItem.visibility = if (RemoteConfig.getIntValue(
                "app_onboarding_team",
                10
            ) == -2
        ) View.GONE else View.VISIBLE
        // The wheel row's visibility and its final setData argument come from two different
        // PrefsUtils checks, the second taking the argument 1.
        binding.spinWheelItem.visibility = if (PrefsUtils.isWheelOfFortuneOnboarding()) View.VISIBLE else View.GONE

        // The subtitle count is the "app_onboarding_team" value minus the saved
        // "finished_mission_order", used both to choose the plural form and as its format
        // argument; for example 10 and 4 give 6, and once finished missions reach or pass the
        // value the count is zero or negative and is passed through as is.
        binding.inviteFriendsItem.setData(
            context.getString(R.string.text_invite_friends),
            context.resources.getQuantityString(
                R.plurals.text_x_more_missions_to_unlock,
                RemoteConfig.getIntValue(
                    "app_onboarding_team",
                    10
                )
                        - PrefsUtils.getIntPref("finished_mission_order", 0),
                RemoteConfig.getIntValue(
                    "app_onboarding_team",
                    10
                ) - PrefsUtils.getIntPref("finished_mission_order", 0)
            ),
            R.drawable.img_referral_play,
            context.getString(R.string.text_invite),
            R.drawable.ic_referral,
            PrefsUtils
                .isTeamOnboarding(false)

        ) {
            inviteFriend()
        }

        // Same count rule as the invite row, but keyed on "app_onboarding_wheel_of_fortune" with 0
        // passed alongside; for example 5 and 2 give 3.
        binding.spinWheelItem.setData(
            context.getString(R.string.text_spin_wheel_of_fortune),
            context.resources.getQuantityString(
                R.plurals.text_x_more_missions_to_unlock,
                RemoteConfig.getIntValue(
                    "app_onboarding_wheel_of_fortune",
                    0
                ) - PrefsUtils.getIntPref("finished_mission_order", 0),
                RemoteConfig.getIntValue(
                    "app_onboarding_wheel_of_fortune",
                    0
                ) - PrefsUtils.getIntPref("finished_mission_order", 0)
            ),
            R.drawable.img_wof_play,
            context.getString(R.string.nav_item_spin),
            0,
            PrefsUtils.isWheelOfFortuneOnboarding(1)
        ) {
            spinWheel()
        }

        binding.playQuestsItem.setData(
            context.getString(R.string.text_play_quests),
            context.getString(R.string.text_unlock_on_level_x_single_line, 0),
            R.drawable.tab_play,
            context.getString(R.string.text_play),
            0,
            true
        ) {
            playGame()
        }

        binding.levelUpItem.setData(
            context.getString(R.string.text_level_up),
            context.getString(R.string.text_unlock_on_level_x_single_line, 0),
            R.drawable.img_chest_purple,
            context.getString(R.string.text_check),
            0,
            true
        ) {
            levelUp()
        }

        binding.levelRewardsItem.setData(
            context.getString(R.string.text_get_level_rewards),
            context.getString(R.string.text_unlock_on_level_x_single_line, 0),
            R.drawable.img_chest,
            context.getString(R.string.text_check_it),
            0,
            true
        ) {
            playGame()
        }

        // Shows the cash sheet, then sends a back press to the host activity in the same tap.
        binding.howToWinCashButton.setOnClickListener {
            HowToWinCashBottomSheetFragment.show(activity)
            activity?.onBackPressed()
        }

        // These four rows are forced gone after being filled, whatever the layout declares, so
        // their setData calls above have no visible effect until something makes them visible
        // again.
        binding.missionsItem.visibility = View.GONE
        binding.unlockLevelItem.visibility = View.GONE
        binding.playQuestsItem.visibility = View.GONE
        binding.levelUpItem.visibility = View.GONE
    }

    private fun openMission() {
        activity?.supportFragmentManager?.let {
            MissionsBottomSheetFragment.newInstance().let { bottomSheetFragment ->
                bottomSheetFragment.show(it, bottomSheetFragment.tag)
            }
        }
    }

    private fun playGame() {
        // Uses the navigateTo overload taking a Boolean, while spinWheel uses the one taking an
        // extra string.
        HomeActivity.navigateTo(context, false)
    }

    private fun spinWheel() {
        HomeActivity.navigateTo(context, "extra_move_to_spin")
    }

    /**
     * Like the cash button, opens a sheet and then sends a back press to the host activity.
     */
    private fun inviteFriend() {
        SquadBottomSheetFragment.show(activity)
        activity?.onBackPressed()
    }

    private fun levelUp() {
        MultiplierBottomSheetFragment.show(activity)
    }

    private fun joinTurnaments() {

    }

    /**
     * Hides the unlock-level row whatever level is passed; the logged-in user is fetched but its
     * result is not used.
     */
    fun setUnlockLevels(unlockLevel: UnlockLevel) {
        Profile.getLoggedInUser()
        binding.unlockLevelItem.visibility = View.GONE
    }
}
