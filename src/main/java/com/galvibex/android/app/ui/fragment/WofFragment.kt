/*
 * Shows the Wof screen either full screen below the status bar or, when isDialog is set, as a
 * dialog with a close button and no full-screen-only views. onCreateView creates the view model
 * and binding, then attaches observers for the current game, entry token and spin result.
 * setUserVisibleHint and refresh both read those two fields, so they rely on onCreateView having
 * run first. Becoming visible logs an analytics event and loads initial data. getPrize sends a
 * request one of three ways: a locked game opens an unlock sheet, an ad-entry game goes through
 * the rewarded video helper, and any other game spins.
 */
package com.galvibex.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest
import com.galvibex.android.app.model.luckyGame.LuckyGameUser
import com.galvibex.android.app.ui.bottom_sheet.UnlockLuckyGameBottomSheetFragment
import com.galvibex.android.app.databinding.FragmentWofBinding
import com.galvibex.android.app.utility.FirebaseAnalyticsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.touch_listener.PressEffectListener
import com.galvibex.android.app.viewModel.WofViewModel
import kotlin.jvm.internal.Ref

class WofFragment: Fragment() {
    lateinit var binding: FragmentWofBinding
    /**
     * Read only in onCreateView, so it must be set before the view is created to choose dialog or
     * full-screen layout.
     */
    var isDialog = false
    lateinit var viewModel: WofViewModel

    companion object{
        fun newInstance(): WofFragment {
            return WofFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so the same instance is returned when the view is recreated;
        // the dismiss callbacks and the composable content read it through this public field.
        viewModel = ViewModelProviders.of(this)[WofViewModel::class.java]

        binding = FragmentWofBinding.inflate(inflater, container, false)
        // Without a context, returns the bare inflated view with no observers, toolbar setup or
        // listeners.
        if (context == null) return binding.root

        // Flag shared by the game and spin observers
        val firstLaunch = Ref.BooleanRef()
        // Bound to viewLifecycleOwner, so these observers are removed when the view is destroyed
        // and are not stacked up when it is recreated.
        viewModel.currentGame.observe(viewLifecycleOwner, WofGameUpdateCallback(this, firstLaunch))
        viewModel.entryToken.observe(viewLifecycleOwner, FragmentDataLambda(this, 5))
        viewModel.spinResult.observe(viewLifecycleOwner, WofGameUpdateCallback(firstLaunch, this))

        binding.fragment = this
        binding.toolbar.showPlusBtn()
        binding.toolbar.showProfile(false)
        binding.toolbar.refresh()
        binding.lifecycleOwner = viewLifecycleOwner
        binding.borderedView.setBorder(5f)
        binding.borderedView.setColor(R.color.body_text_3)
        
        binding.previousLuckyGame.setOnTouchListener(PressEffectListener(binding.previousLuckyGame, PressEffectListener.Type.BUTTON_SOLID))
        binding.nextLuckyGame.setOnTouchListener(PressEffectListener(binding.nextLuckyGame, PressEffectListener.Type.BUTTON_SOLID))
        binding.actionButton.setOnClickListener(WofClickListener(this, 1))

        if (isDialog) {
            // A dialog counts as visible at once; binding is already assigned here, which
            // setUserVisibleHint needs for its toolbar refresh.
            setUserVisibleHint(true)
            (binding.toolbarContainer.layoutParams as LinearLayout.LayoutParams).let {
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.toolbarContainer.layoutParams = it
            }
            binding.fullScreenOnlyView.visibility = View.GONE
            binding.toolbar.showCrossBtn(true, activity)
            binding.toolbar.layoutParams = (binding.toolbar.layoutParams as FrameLayout.LayoutParams).apply {
                setMargins(0, Utility.dpToPxInt(0), 0, Utility.dpToPxInt(0))
            }
        } else {
            // Leave room for the status bar above the toolbar
            (binding.toolbarContainer.layoutParams as LinearLayout.LayoutParams).let {
                // Example: with a 24 px status bar and 66 dp converting to 198 px, the container
                // becomes 222 px tall.
                it.height = resources.run { Utility.statusBarHeight(this).plus(Utility.dpToPxInt(66)) }
                binding.toolbarContainer.layoutParams = it
            }
        }
        return binding.root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The activity check skips work while detached; the body also assumes viewModel and
        // binding are already assigned.
        if (isVisibleToUser && activity != null) {
            FirebaseAnalyticsUtils.logEvent2(requireContext(), "wof_opened", Bundle())
            viewModel.loadInitialData()
            binding.toolbar.refresh()
        }
    }

    /**
     * The spin button: a locked game asks for its code first, a game entered by an ad spins once
     * the ad has rewarded, any other spins now (paid with its entry token).
     */
    fun getPrize() {
        // Does nothing while no game has been loaded.
        val game = viewModel.currentGame.value ?: return
        if (game.locked) {
            // Dismissing the unlock sheet calls refresh, so the game is reloaded with its new
            // state.
            UnlockLuckyGameBottomSheetFragment.show(activity, game, CheckInLockedDismissCallback(this))
            return
        }
        if (game.user.getParsedEntryType() == LuckyGameUser.EntryType.AD) {
            // With no rewarded video helper available, the request is dropped.
            val helper = AppController.rewardedVideoHelper ?: return
            // observeForever has no lifecycle owner, so adObserver stays registered until
            // something removes it; in this branch the method does not call spin itself.
            helper.state.observeForever(viewModel.adObserver)
            helper.sendAdAction(
                AdSaveActionRpcRequest.Companion.DataModel(
                    null,
                    AdSaveActionRpcRequest.AD_GET_SPIN_LUCKY_GAME,
                    AdSaveActionRpcRequest.AD_TYPE_REWARDED,
                    AdSaveActionRpcRequest.AD_PLACE_DASHBOARD,
                    AdSaveActionRpcRequest.AD_NETWORK_IRON_SOURCE,
                    0,
                    1.0f
                )
            )
            return
        }
        // Any other entry type spins at once.
        viewModel.spin()
    }

    fun refresh() {
        // Does nothing until onCreateView has assigned binding, so a dismiss callback that fires
        // earlier has no effect.
        if (::binding.isInitialized) {
            binding.toolbar.refresh()
            viewModel.loadInitialData()
        }
    }
}
