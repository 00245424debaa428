/*
 * A click listener for PlayFragment that picks its action by kind. Kind 0 opens the mining bottom
 * sheet. Kind 1 starts play. Kind 2 opens the weekly draws. Every other kind opens the minings
 * screen once onboarding allows it. Branches 2 and else restart the refresh cycle first, and
 * branch 1 stops it before starting play.
 */
package com.galvibex.android.app.ui.fragment

import android.view.View
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.openWeeklyDraws
import com.galvibex.android.app.ui.bottom_sheet.BaseBottomSheetDialogFragment
import com.galvibex.android.app.ui.bottom_sheet.MiningBottomSheetFragment
import com.galvibex.android.app.utility.PrefsUtils
import kotlin.jvm.internal.Ref

class PlayClickListener(val fragment: PlayFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The sheet is held in a Ref.ObjectRef so the dismiss callback, made before show,
                // gets a reference to the same sheet. mainMining must be non-null.
                val baseDialogFragment: Ref.ObjectRef<BaseBottomSheetDialogFragment> =
                    Ref.ObjectRef<BaseBottomSheetDialogFragment>()
                baseDialogFragment.element = MiningBottomSheetFragment.newInstance(
                    fragment.viewModel.mainMining!!
                )
                baseDialogFragment.element!!.dismissCallback = MiningSheetDismissCallback(
                    fragment,
                    baseDialogFragment
                )
                baseDialogFragment.element!!.show(
                    fragment.requireActivity().getSupportFragmentManager(),
                    baseDialogFragment.element!!.tag
                )
            }

            1 -> {
                // The pulse animation and the pending refresh are cancelled first, so neither one
                // fires once play has begun.
                fragment.stopPlayAnimation()
                fragment.refreshHandler.removeCallbacks(fragment.refreshRunnable)
                fragment.onPlayClicked()
            }

            2 -> {
                fragment.restartRefresh()
                // The weekly draw badge is hidden before the draws open.
                fragment.binding.weeklyDrawBadge.visibility = View.GONE
                (fragment.activity as HomeActivity?)!!.openWeeklyDraws()
            }

            else -> {
                fragment.restartRefresh()
                // The mission step comes from remote config, with 3 as the default. The click only
                // restarts the refresh until that step is reached.
                if (PrefsUtils.isMissionStepReached(
                        RemoteConfig.getIntValue("app_onboarding_mining", 3),
                        false
                    )
                ) (fragment.activity as HomeActivity?)!!.openMinings()
            }
        }

    }
}
