package com.galvibex.android.app.ui.bottom_sheet

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.ComposeNodes
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.fragment.PlayFragment
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.view.button.ButtonView

/** The prizes as the user reaches them from Home's Play tab: the draws and the claiming centre. */
object Prizes {

    /** Registers a guest at level 2 (draws open at level 2) and opens the draw listed at the position: 2 the cash draw, 4 the partner's. */
    fun openDraw(position: Int): DrawBottomSheetFragment {
        val play = PlayTab.openAsGuest(2) {
            // Contests are allowed where the user is, as the geo-block status would say (nothing asks for it yet).
            PrefsUtils.putBooleanPref("geo_block_status_contest_enabled", true)
            PrefsUtils.refreshGeoBlockStatus()
        }
        val home = play.requireActivity() as HomeActivity
        // Play stores the user's progress as it first shows; its Draws button follows it when Play shows again (back from another tab).
        home.tabs.binding!!.spin.findViewById<View>(R.id.btnTab).performClick()
        home.tabs.binding!!.play.findViewById<View>(R.id.btnTab).performClick()
        PlayTab.waitUntil { play.binding.drawText.text.toString() == play.getString(R.string.text_draws) }
        play.binding.drawsBtn.performClick()
        // The title, then each draw with a spacer after it.
        val list = awaitShown<DrawsBottomSheetFragment>(home) { it.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == 6 }
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.card).performClick()
        return PlayTab.awaitShown<DrawBottomSheetFragment>(play) { it.binding.loadingView.visibility == View.GONE }
    }

    /** Taps Home's Claim bubble and returns the claim button of the item at the index once the items are in (activities, raffles, then lottos). */
    fun claimButton(play: PlayFragment, index: Int): ButtonView {
        PlayTab.waitUntil { ComposeNodes.click(play.binding.leftIconsView, play.getString(R.string.text_claim)) }
        val sheet = awaitShown<ClaimingBottomSheetFragment>(play.requireActivity()) { it.viewModel.loadingState.value == false }
        val list = sheet.binding.claimingView.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2400)
        return list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById(R.id.buttonView)
    }

    /** The last fragment of the type over the activity, once it has its view and is ready. */
    inline fun <reified T : Fragment> awaitShown(activity: FragmentActivity, crossinline ready: (T) -> Boolean = { true }): T {
        var shown: T? = null
        StandInBackend.awaitMain {
            shown = activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()
            shown?.view != null && ready(shown!!)
        }
        return shown!!
    }
}
