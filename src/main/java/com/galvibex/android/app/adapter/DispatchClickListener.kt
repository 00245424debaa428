/*
 * Routes clicks from many views through one View.OnClickListener: the creator picks an integer
 * kind and supplies a target and a payload, and onClick casts both to the types that kind expects
 * before calling the matching handler. Kinds 0 to 11 are handled explicitly and any other value
 * goes to the final branch. The casts are not checked at construction, so a kind paired with the
 * wrong target or payload types fails with ClassCastException only when the view is clicked.
 */
package com.galvibex.android.app.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.galvibex.android.app.adapter.view_type.common.ButtonViewType
import com.galvibex.android.app.databinding.LayoutButtonRowBinding
import com.galvibex.android.app.model.ClaimingData
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.GameHighScore
import com.galvibex.android.app.model.QuestTester
import com.galvibex.android.app.model.ScreenName
import com.galvibex.android.app.ui.activity.NewGameActivity
import com.galvibex.android.app.ui.bottom_sheet.DrawBottomSheetFragment
import com.galvibex.android.app.utility.game.GameController
import com.galvibex.android.app.utility.game.GameLiveData
import com.galvibex.android.app.view.RewardedVideoButtonsView
import com.google.android.material.snackbar.Snackbar
import com.inmobi.media.D7
import com.inmobi.media.d8
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.main.view.LoomitDebuggingSuiteActivity
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.report.presentation.MediationInfoUI
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.report.view.IntegrationReportActivity
import com.weldedor.android.caldedex.core.debuggingsuite.main.presentation.ForcedABTestUI
import kotlin.jvm.internal.Ref

/** Shared click listener; [kind] selects which handler receives [target] and [payload]. */
internal class DispatchClickListener(
        val kind: Int,
        val target: Any,
        val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // The payload is a mutable Ref.ObjectRef, so claim receives whatever element it holds
            // at click time, not at the moment the listener was built.
            0 -> (target as ClaimingAdapter).callback?.claim((payload as Ref.ObjectRef<ClaimingData>).element)
            // Opens the clicked high-score row's game with the adapter's screenName; the result
            // launcher is null when the adapter has no homeActivity.
            1 ->
                NewGameActivity.navigateTo(
                        (target as GameListAdapter).context,
                        (payload as GameHighScore).game,
                        null,
                        target.screenName,
                        null,
                        target.homeActivity?.gameplayResultLauncher,
                )
            // Opens the tester's game with its quest under a fixed "Quest tester" screen name,
            // with no result launcher; context and game must be non-null.
            2 ->
                NewGameActivity.navigateTo(
                        (target as QuestTesterAdapter).context!!,
                        (payload as QuestTester).game!!,
                        (payload as QuestTester).quest,
                        ScreenName("Quest tester", null, null),
                        null,
                        null,
                )
            // The payload string is passed through unchanged to the view's double-click handling.
            3 -> (target as RewardedVideoButtonsView).handleDoubleClick(payload as String)
            // Each click builds a new bottom sheet for the draw and shows it under that sheet's
            // own tag.
            4 -> DrawBottomSheetFragment.newInstance(payload as Draw).let { it.show((target as FragmentActivity).supportFragmentManager, it.tag) }
            // Toggles mute by passing the opposite of the current value, e.g. muted true gives
            // mute(false); muted must already hold a value.
            5 -> (target as GameController).mute(!(payload as GameLiveData).muted.value!!)
            // The snackbar's action: the listener gets the click, then the snackbar closes.
            6 -> {
                (payload as View.OnClickListener).onClick(v)
                (target as Snackbar).dismiss()
            }
            7 -> b.a(target as b, (payload as String), v)
            // A developer-settings item: its action gets the item's view.
            8 -> (target as (Any?) -> Unit).invoke(payload as View)
            // Passes the test item and the clicked view to the activity's handler.
            9 -> LoomitDebuggingSuiteActivity.onForcedABTestClicked(target as LoomitDebuggingSuiteActivity, (payload as ForcedABTestUI), v)
            // Here the roles differ from other kinds: payload is the activity, target is the
            // mediation item, and the clicked view must be a Button whose tag holds a
            // LinearLayout.
            10 -> IntegrationReportActivity.onNetworkDetailsClicked(v.tag as android.widget.LinearLayout, v as android.widget.Button, payload as IntegrationReportActivity, target as MediationInfoUI, v)
            // Uses the row binding's root context rather than the clicked view's context.
            11 -> (target as ButtonViewType).callback?.onClicked((payload as LayoutButtonRowBinding).root.context)
            else -> d8.a(target as d8, (payload as D7), v)
        }
    }
}
