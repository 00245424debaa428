/*
 * A callback for NewGameFragment that handles three kinds of value, chosen by kind. Kind 0
 * receives a Boolean and shows the update-app dialog only when it is true. Kind 1 receives a
 * LevelMission, logs a "gameplay_open" analytics event with the mission's overall order, and hands
 * the mission to the game dialogs view. Every other kind receives a GameLiveData.State and acts
 * only on a successful game over. It then marks the activity result as OK and opens the mission
 * reward claim dialog.
 */
package com.galvibex.android.app.ui.fragment

import android.app.Activity
import android.os.Bundle
import com.galvibex.android.app.model.LevelMission
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.ui.fragment.dialog.BaseDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.ClaimRewardDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.UpdateAppForNewGamesDialogFragment
import com.galvibex.android.app.utility.FirebaseAnalyticsUtils
import com.galvibex.android.app.utility.game.GameLiveData

class NewGameCallback(val fragment: NewGameFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val updateNeeded = p1 as Boolean
                if (updateNeeded) {
                    val newFragment: BaseDialogFragment = UpdateAppForNewGamesDialogFragment()
                    newFragment.show(
                        fragment.childFragmentManager,
                        UpdateAppForNewGamesDialogFragment.TAG
                    )
                }
            }

            1 -> {
                val mission = p1 as LevelMission
                val bundle = Bundle()
                bundle.putInt("overall_mission_order", mission.overallMissionOrder)
                FirebaseAnalyticsUtils.logEvent2(
                    fragment.requireContext(),
                    "gameplay_open",
                    bundle
                )
                fragment.binding.gameDialogsView.setData(
                    mission, fragment.viewLifecycleOwner, fragment.viewModel.gameLiveData,
                    fragment.viewModel.gameController, fragment, fragment.activity
                )
            }

            else -> {
                val state = p1 as GameLiveData.State
                // Every other state is ignored.
                if (state === GameLiveData.State.GAME_OVER_SUCCESS) {
                    // The fragment's rewards are replaced with an empty list before the claim
                    // dialog opens.
                    fragment.rewards = ArrayList()
                    fragment.getActivity()?.setResult(Activity.RESULT_OK)

                    var rewardedTickets: ArrayList<VirtualToken>? = null
                    val tickets =
                        fragment.viewModel.currentMission.value?.reward?.tickets ?: 0
                    val ticketsScratchCard = VirtualToken.getTicketsInstance(tickets)

                    // rewardedTickets stays null when the ticket token's micro amount is zero, so
                    // the dialog then gets null instead of a list.
                    if (ticketsScratchCard.amountMicroToken != 0L) {
                        rewardedTickets = arrayListOf(ticketsScratchCard)
                    }
                    val newFragment = ClaimRewardDialogFragment.newInstance(
                        null,
                        rewardedTickets,
                        fragment.viewModel.inGameRewards,
                        null,
                        ClaimRewardDialogFragment.Type.MISSION_REWARD,
                        false,
                        fragment.viewModel.inGameRewardsUuid,
                        SubscribeUiCallback(fragment)
                    )
                    newFragment.show(fragment.childFragmentManager, ClaimRewardDialogFragment.TAG)
                }
            }
        }
    }
}
