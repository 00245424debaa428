/*
 * Shows a Compose-based bottom sheet listing ways to win cash, where each tile opens another
 * bottom sheet, starts a game or posts an EventBus event. Callers go through show, which does
 * nothing if a HomeActivity already lists one of these sheets among its bottomSheetFragments, and
 * otherwise builds a fresh instance. The nested event classes are meant for subscribers elsewhere
 * to move to a section; of these, only PrizesSectionMoveEvent is posted here, with LEADERBOARD or
 * LOTTO.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.view.common.HowToWinCashBottomSheet
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.NewGameActivity
import org.greenrobot.eventbus.EventBus

class HowToWinCashBottomSheetFragment : BaseBottomSheetDialogFragment() {
    companion object {
        @JvmStatic
        private fun newInstance() = HowToWinCashBottomSheetFragment().apply {
            dialog?.window?.attributes?.windowAnimations = 0
        }

        /**
         * Display this dialog in activity context.
         */
        fun show(activity: FragmentActivity?) {
            // Only HomeActivity keeps a list of open sheets, so the duplicate check runs only
            // there; in any other activity a second copy can be stacked.
            if (activity is HomeActivity) {
                val existingDialogs =
                    activity.bottomSheetFragments
                if (existingDialogs.any { it is HowToWinCashBottomSheetFragment }) {
                    return
                }
            }
            // A null activity or fragment manager means nothing is shown.
            activity?.supportFragmentManager?.let {
                val fragment = newInstance()
                fragment.show(it, fragment.tag)
            }
        }
    }

    class WheelSectionMoveEvent()

    class ShopSectionMoveEvent()

    class WithdrawSectionMoveEvent(val isMoveTo: Boolean)

    /**
     * Position names the prize section that a subscriber should move to.
     */
    class PrizesSectionMoveEvent(val position: Position) {
        enum class Position { WEEKLY_DRAW, LEADERBOARD, LUCKY_GAME, LOTTO }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set before onCreateDialog runs, so the dialog is built with the custom bottom
        // sheet theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            applyShowListener(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                HowToWinCashBottomSheet(
                    onDismiss = { dismiss() },
                    onChestClicked = {
                        dismiss()
                        if (activity is HomeActivity) {
                            val homeActivity = activity as HomeActivity
                            homeActivity.onLevelClaimed(null, null)
                            NewGameActivity.navigateTo(
                                context = homeActivity,
                                game = null,
                                resultLauncher = homeActivity.gameplayResultLauncher
                            )
                        }
                    },
                    onWheelClicked = { LuckyGameBottomSheetFragment.show(activity) },
                    onLuckyDrawClicked = { DrawsBottomSheetFragment.show(activity) },
                    onLeaderboardClicked = {
                        EventBus.getDefault().post(
                            PrizesSectionMoveEvent(PrizesSectionMoveEvent.Position.LEADERBOARD)
                        )
                    },
                    onLottoClicked = {
                        EventBus.getDefault().post(
                            PrizesSectionMoveEvent(PrizesSectionMoveEvent.Position.LOTTO)
                        )
                    },
                    onRaffleClicked = { RafflesBottomSheetFragment.show(activity) }
                )
            }
        }
    }
}
