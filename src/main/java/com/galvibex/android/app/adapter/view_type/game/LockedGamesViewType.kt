/*
 * Binds a row listing the games unlocked at a given level, along with the user's current level and
 * experience progress read from preferences. Each bind stores the row's horizontal RecyclerView
 * and a new ExtraGamesAdapter in the fields and sets up that list. It then fills the texts and
 * reloads the adapter's items. A scroll listener in the companion object asks the parent not to
 * intercept touches while the inner list scrolls, so the outer list does not take over horizontal
 * swipes.
 */
package com.galvibex.android.app.adapter.view_type.game

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.ExtraGamesAdapter
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.common.Level
import com.galvibex.android.app.databinding.LayoutLockedGamesRowBinding
import com.galvibex.android.app.helper.NoAnimationAnimator
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.view.touch_listener.PressEffectListener

data class LockedGamesViewType(private val level: Level, private val activity: FragmentActivity?) : ViewType<Level> {

    private var adapter: ExtraGamesAdapter? = null
    private var recyclerView: RecyclerView? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_locked_games_row
    }

    override fun bind(viewDataBinding: ViewDataBinding) {
        val binding = viewDataBinding as LayoutLockedGamesRowBinding

        // click
        binding.card.setOnTouchListener(PressEffectListener(binding.card, PressEffectListener.Type.BUTTON_SOLID))
        binding.card.setOnClickListener {
        }

        this.recyclerView = binding.recyclerView
        // A null unlocked-games list becomes an empty one, here and in the reload below.
        this.adapter = ExtraGamesAdapter(binding.root.context, level.getUnlockedGames() ?: arrayListOf())
        this.recyclerView?.adapter = adapter
        this.recyclerView?.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        this.recyclerView?.setHasFixedSize(true)
        this.recyclerView?.itemAnimator = NoAnimationAnimator()
        // Removing the listener before adding it keeps a rebound RecyclerView from holding it
        // twice.
        this.recyclerView?.removeOnScrollListener(disallowInterceptListener)
        this.recyclerView?.addOnScrollListener(disallowInterceptListener)


        binding.unlockText.text = binding.root.context.getString(R.string.text_unlock_x_extra_games_on_level_x, level.getUnlockedGames()?.size ?: 0, level.getLevel())
        binding.levelText.text = binding.root.context.getString(R.string.text_your_level, PrefsUtils.getIntPref("pref_user_level"))
        // Shows current experience against the minimum for the next level. For example, level 3
        // with 250 exp gives "250/" followed by the minimum for level 4.
        binding.expText.text = PrefsUtils.getIntPref("pref_user_exp").toString() + "/" + Level.getMinExpForLevel(PrefsUtils.getIntPref("pref_user_level") + 1)

        binding.levelView.setData()

        // Cached item views are dropped before the items are replaced. Any exception is printed
        // and ignored, so bind still finishes.
        try {
            recyclerView?.recycledViewPool?.clear()
            adapter?.replaceItems(level.getUnlockedGames() ?: arrayListOf())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun data(): Level {
        return level
    }

    private companion object {
        /**
         * A single instance is shared by every row because it keeps no per-row state.
         */
        val disallowInterceptListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                recyclerView.parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
    }
}
