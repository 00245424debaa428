/*
 * Builds a list of games with their mini missions, followed by a teaser for the nearest higher
 * level that unlocks more games. Each onResume asks the ViewModel for games at the stored user
 * level. The answer comes back through loaded(), the ViewModel Callback method, which rebuilds
 * every item from viewModel.games and Level.levels. A scroll listener controls swiping in the
 * parent prizes view pager and reports reaching the end. Tapping a game opens NewGameActivity.
 */
package com.galvibex.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.ViewTypeAdapter
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.adapter.view_type.common.SpaceViewType
import com.galvibex.android.app.adapter.view_type.common.TitleViewType
import com.galvibex.android.app.adapter.view_type.common.TitleWithSubtitleViewType
import com.galvibex.android.app.adapter.view_type.game.GameMiniMissionsViewType
import com.galvibex.android.app.adapter.view_type.game.LockedGamesViewType
import com.galvibex.android.app.common.Level
import com.galvibex.android.app.databinding.FragmentPlayPrizesSecondBinding
import com.galvibex.android.app.exceptions.lazyFast
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.ScreenName
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.NewGameActivity
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.viewModel.PlayPrizesSecondViewModel

class PlayPrizesSecondFragment : Fragment(), PlayPrizesSecondViewModel.Callback, GameMiniMissionsViewType.Callback {

    private lateinit var viewModel: PlayPrizesSecondViewModel
    private lateinit var binding: FragmentPlayPrizesSecondBinding

    /**
     * This is set only by newInstance, and while it is null the scroll listener's view pager
     * updates are skipped.
     */
    var prizesFragment: PlayPrizesFragment? = null
    private val adapter by lazyFast { ViewTypeAdapter<ViewType<*>>() }

    companion object {
        fun newInstance(parentFragment: PlayPrizesFragment): PlayPrizesSecondFragment {
            val fragment = PlayPrizesSecondFragment()
            fragment.prizesFragment = parentFragment
            return fragment
        }
    }

    override fun loaded() {
        binding.loadingView.visibility = View.GONE
        // This becomes true only when the locked-games teaser is added.
        var no = false
        // Returns before getString, which needs an attached fragment, but the loading view is
        // already hidden by then.
        if (!isAdded) return
        val adapterList = mutableListOf<ViewType<*>>()
        if (viewModel.games.isNotEmpty()) {
            adapterList.add(TitleViewType(getString(R.string.text_games)))
            adapterList.add(SpaceViewType(24))

            viewModel.games.forEach { game ->
                adapterList.add(GameMiniMissionsViewType(game, null, this))
                adapterList.add(SpaceViewType(16))
            }
        }
        val levels = Level.levels
        if (levels != null) {
            val level: Int = PrefsUtils.getIntPref("pref_user_level", 1)
            var foundLevel: Level? = null
            // Lowest level above the user's one that unlocks games
            for (l in levels) {
                if (l.getLevel() <= level) {
                    continue
                }
                val hasUnlockedGames = l.getUnlockedGames()?.isNotEmpty() == true
                // Until a level is found, the 1000 fallback lets any level below 1000 qualify.
                // Example: user level 3 with levels 4 (no games), 5 and 6 (both with games) picks
                // 5 and keeps it, because 6 is not lower.
                if (l.getUnlockedGames() != null && hasUnlockedGames && (foundLevel?.getLevel() ?: 1000) > l.getLevel()) {
                    foundLevel = l
                }
            }
            // This repeats the unlocked-games check, and when it is true foundLevel is non-null,
            // so the !! below cannot throw.
            no = foundLevel != null && foundLevel.getUnlockedGames()?.isNotEmpty() == true
            if (no) {
                adapterList.add(SpaceViewType(32))
                adapterList.add(TitleWithSubtitleViewType(
                        getString(R.string.text_extra_games),
                        getString(R.string.text_reach_level_x_and_play_more_games, foundLevel!!.getLevel()))
                )
                adapterList.add(SpaceViewType(24))
                adapterList.add(LockedGamesViewType(foundLevel, activity))
            }
        }
        // The list built above is handed to the adapter in one call on every load.
        adapter.replaceItems(adapterList)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProviders.of(this).get(PlayPrizesSecondViewModel::class.java)
        binding = FragmentPlayPrizesSecondBinding.inflate(inflater, container, false)
        if (context == null) return binding.root
        binding.viewModel = viewModel
        viewModel.fragment = this
        ViewCompat.setNestedScrollingEnabled(binding.list, false)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // With the first item fully visible, pager swipes stay enabled only while not
                // scrolling down, so dy = 12 disables them and dy = -5 enables them. Lower in the
                // list they are always disabled.
                if ((binding.list.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 0) {
                    prizesFragment?.binding?.viewPager?.isUserInputEnabled = dy <= 0
                } else {
                    prizesFragment?.binding?.viewPager?.isUserInputEnabled = false
                }

                // This runs on every scroll event while the last item is visible, so onEndReached
                // can be called several times in a row.
                if ((binding.list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == adapter.itemCount - 1) {
                    viewModel.onEndReached()
                }
            }
        })
        (activity as HomeActivity).prepareLayout()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The counter is reset and the level is reread from preferences on every resume, so a
        // level gained elsewhere is used for the reload.
        viewModel.loadedCount = 0
        viewModel.getGames(PrefsUtils.getIntPref("pref_user_level", 1))
    }

    override fun openGame(item: NewGame) {
        viewModel.loadedCount = 0
        val screenName = ScreenName("dashboard", "games for you", null)
        // The result is delivered through HomeActivity's gameplayResultLauncher, not this
        // fragment.
        NewGameActivity.navigateTo(requireContext(), item, null, screenName, null, (activity as HomeActivity).gameplayResultLauncher)
    }
}
