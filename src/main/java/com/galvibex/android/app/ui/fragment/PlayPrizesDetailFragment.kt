/*
 * Shows the play screen for a single game, plus promo icons and a promo purchase offer.
 * onCreateView binds this fragment to its view model and gives the view model a reference back.
 * loaded() then fills the screen from the view model's fields and picks the game to play. It also
 * asks HomeActivity for promo shop items, which come back through onPromoShopItemsLoaded. Data is
 * fetched again on each resume and when the fragment becomes visible. Most promo callbacks first
 * leave this screen through onBackPressed and then route to a HomeActivity section.
 */
package com.galvibex.android.app.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.galvibex.android.app.databinding.FragmentPlayPrizesDetailBinding
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.PromoEvent
import com.galvibex.android.app.model.ScreenName
import com.galvibex.android.app.model.ShopItem
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.NewGameActivity
import com.galvibex.android.app.ui.bottom_sheet.DrawsBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.SquadBottomSheetFragment
import com.galvibex.android.app.ui.fragment.dialog.BuyItemFromShopDialogFragment
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.button.PlayButtonView
import com.galvibex.android.app.view.button.Type
import com.galvibex.android.app.view.play.LeftIconsView
import com.galvibex.android.app.view.play.TicketMultiplierViewContent
import com.galvibex.android.app.view.touch_listener.PressEffectListener
import com.galvibex.android.app.viewModel.PlayPrizesDetailViewModel

class PlayPrizesDetailFragment: Fragment(), PromoEvent.Callback, PlayPrizesDetailViewModel.PlayCallback, HomeActivity.PromoShopItemsCallback {

    lateinit var viewModel: PlayPrizesDetailViewModel

    lateinit var binding: FragmentPlayPrizesDetailBinding
    /**
     * Read only at the end of loaded, to refresh the parent's balance view.
     */
    var playPrizesFragment: PlayPrizesFragment? = null
    /**
     * Chosen in loaded; read later by the play button and by openGame, so both open the same game.
     */
    var game: NewGame? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProviders.of(this).get(PlayPrizesDetailViewModel::class.java)
        binding = FragmentPlayPrizesDetailBinding.inflate(inflater, container, false)
        // Without a context, the root is returned unwired: no view model on the binding and no
        // click listeners.
        if (context == null) return binding.root
        binding.fragment = this
        binding.viewModel = viewModel
        // The back reference lets the view model reach this fragment's callbacks.
        viewModel.fragment = this

        binding.moreGamesLayout.setOnTouchListener(PressEffectListener(binding.moreGamesLayout, PressEffectListener.Type.BUTTON_SOLID))
        binding.moreGamesLayout.setOnClickListener {
            showDailyLeaderboard()
        }

        (activity as HomeActivity).refreshTabs()

        return binding.root
    }

    override fun loaded() {
        // loaded can arrive after the fragment is detached, when the HomeActivity cast and the
        // view updates below would fail.
        if (!isAdded) return

        (activity as HomeActivity).loadPromoShopItems(this)

        // Stays hidden until onPromoShopItemsLoaded gets a non-empty list.
        binding.contentFrame.visibility = View.GONE
        binding.rightIconsView.setData(viewModel.promoEvents, activity as? HomeActivity, this,
            viewModel.piggyBankSettings, viewModel.piggyBankAvailable, viewModel.unlockLevel, Profile.getLoggedInUser()?.level ?: 1)
        binding.topComposeView.setContent {
            LeftIconsView(activity as HomeActivity)
        }
        binding.topComposeView.disposeComposition()

        // open the last played game, otherwise the last game that still has a mini mission available
        game = viewModel.lastPlayedGame
        if (game == null) {
            val games = viewModel.miniMissionGames
            // The loop never stops early, so a later match overwrites an earlier one: with games
            // A, B, C where A and C have a next mini mission, C is chosen.
            games.forEach {
                if (it.currentMiniMissions?.nextMiniMission != null) {
                    game = it
                }
            }
        }

        // pathway mini mission
        game?.let {
            // The remote value defaults to 0 when it is absent. 0 shows the mini mission view, and
            // any other value shows the progression path inside the scroll view.
            if (RemoteConfig.getIntValue("app_show_playscreen_design_version_on_android", 0) == 0) {
                binding.scrollView.visibility = View.GONE
                binding.miniMissionView.visibility = View.VISIBLE
                binding.miniMissionView.setData(it)
            } else {
                binding.miniMissionView.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
                binding.progressionPathView.setData(it)
                // Posting defers the scroll until after layout, because before layout
                // progressionPathView.top is still 0.
                binding.scrollView.post { binding.scrollView.scrollTo(0, binding.progressionPathView.top) }
            }
        }

        // Stores the view model's gameplays count under the "finished_mission_order" preference
        // key.
        PrefsUtils.putIntPref(viewModel.gameplays, "finished_mission_order")

        if (activity != null) {
            (activity as HomeActivity).refreshTabs()
        }

        binding.bottomComposeView.setContent {
            PlayButtonView(Type.PLAY) {
                try {
                    game?.let {
                        // Taps made while the view model is still loading are ignored rather than
                        // queued.
                        if (!viewModel.loading) {
                            NewGameActivity.navigateTo(context = requireContext(), game = it, quest = null, screenName = ScreenName(section = "dashboard", subsection = "games for you", detail = null),
                                algorithm = null, resultLauncher = (activity as HomeActivity).gameplayResultLauncher)
                        }
                    }
                } catch (e: Exception) {
                    // Navigation failures, such as requireContext on a detached fragment, are
                    // printed and swallowed, so the tap just does nothing.
                    e.printStackTrace()
                }
            }
        }

        binding.footerComposeView.setContent {
            TicketMultiplierViewContent(binding.viewModel?.level, activity)
        }

        // nothing to play here, move on after a short delay
        if (game == null) {
            // Handler() binds to the calling thread's looper. After 2000 ms the as? cast turns the
            // call into a no-op if the activity is gone or is not a HomeActivity.
            Handler().postDelayed({
                (activity as? HomeActivity)?.onLevelClaimed(null, null)
            }, 2000)
        }

        // playPrizesFragment is set only through newInstance. Otherwise it is null and the balance is
        // not refreshed.
        playPrizesFragment?.binding?.userBalanceView?.refresh()
    }

    /** Opens the chosen game (the one "Change game" set), as the play button does. */
    fun openGame() {
        // Does nothing when loaded found no game.
        game?.let {
            NewGameActivity.navigateTo(requireContext(), it, null, ScreenName(section = "dashboard", subsection = "games for you", detail = null),
                null, (activity as HomeActivity).gameplayResultLauncher)
        }
    }

    override fun showLotto() {
        // Each promo handler below follows the same pattern: pop this screen, then ask
        // HomeActivity to open the target if the fragment is still attached.
        activity?.onBackPressed()

        if (activity != null) {
            (activity as HomeActivity).showLottoSheet()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.fetchData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // This hint can be set before onCreateView. Reading viewModel then would throw,
            // because it is lateinit.
            if (!::viewModel.isInitialized) { return }
            viewModel.fetchData()
        }
    }

    override fun showDailyLeaderboard() {
        activity?.onBackPressed()
    }

    override fun showRaffle() {
        activity?.onBackPressed()

        if (activity != null) {
            val homeActivity = activity as HomeActivity
            // Switches the home tabs to the raffles tab.
            homeActivity.tabs.clickedOnTab(homeActivity.tabs.RAFFLES)
        }
    }

    override fun showGame(game: NewGame, screenName: ScreenName) {
        activity?.onBackPressed()
    }

    override fun openLink(linkUrl: String) {
        activity?.onBackPressed()

        Utility.openCustomTab(requireContext(), linkUrl)
    }

    override fun openReferral() {
        activity?.onBackPressed()

        SquadBottomSheetFragment.show(activity)
    }

    override fun showFirstMission() {
        activity?.onBackPressed()
    }

    override fun moveToPrizeSection() {
        activity?.onBackPressed()
    }

    override fun moveToWheelSection() {
        activity?.onBackPressed()

        if (activity != null) {
            (activity as HomeActivity).showSpinSection()
        }
    }

    /**
     * Unlike the other handlers, this one keeps this screen and shows the draws sheet on top of
     * it.
     */
    override fun openWeeklyDraw() {
        DrawsBottomSheetFragment.newInstance().let {
            it.show(requireActivity().supportFragmentManager, it.tag)
        }
    }

    override fun onPromoShopItemsLoaded(shopItems: ArrayList<ShopItem>) {
        // View changes are posted to the UI thread. Without an activity, nothing happens.
        activity?.runOnUiThread {
            shopItems.let {
                if (it.isNotEmpty()) {
                    binding.contentFrame.visibility = View.VISIBLE

                    // Only the first item is offered, and the rest of the list is ignored.
                    showBuyItemDialog(it.first())
                }
            }
        }
    }

    fun showBuyItemDialog(promoShopItem: ShopItem) {
        activity?.let {
            BuyItemFromShopDialogFragment.newInstance(promoShopItem, it as HomeActivity, false).let {
                it.show(requireActivity().supportFragmentManager, BuyItemFromShopDialogFragment.TAG)
            }
        }
    }

    companion object {
        /**
         * The only place playPrizesFragment is set. A fragment made with the plain constructor
         * never refreshes the parent balance.
         */
        fun newInstance(parentFragment: PlayPrizesFragment): PlayPrizesDetailFragment {
            return PlayPrizesDetailFragment().apply {
                this.playPrizesFragment = parentFragment
            }
        }
    }
}
