package com.galvibex.android.app.ui.fragment

import android.view.View
import com.galvibex.android.app.model.luckyGame.LuckyGame
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.bottom_sheet.StreakBottomSheetFragment
import kotlin.jvm.internal.Ref

/**
 * The Spin tab's clicks. branch 0 opens the daily gift, 1 goes back, 3 selects a lucky game (the
 * previous or next arrow), any other value dismisses the sheets and goes to Play.
 */
class WofClickListener private constructor(
    private val fragment: WofFragment,
    private val branch: Int,
    private val game: LuckyGame?,
    private val pendingReload: Ref.BooleanRef?
) : View.OnClickListener {

    constructor(fragment: WofFragment, branch: Int) : this(fragment, branch, null, null)

    /**
     * Both arrows (mode 0 the previous game, 1 the next) do the same thing: select the game and
     * reload the initial data at most once.
     */
    constructor(fragment: WofFragment, game: LuckyGame, pendingReload: Ref.BooleanRef, @Suppress("UNUSED_PARAMETER") mode: Int) :
        this(fragment, 3, game, pendingReload)

    override fun onClick(v: View) {
        when (branch) {
            0 -> {
                StreakBottomSheetFragment.show(this.fragment.activity, CheckInLockedDismissCallback(this.fragment))
            }
            1 -> {
                val activity = this.fragment.activity
                // A detached fragment has no activity, so the click does nothing.
                if (activity != null) {
                    activity.onBackPressed()
                }
            }
            3 -> {
                // Taps are ignored while busy, so the current game cannot change during a spin.
                if (!fragment.viewModel.busy) {
                    fragment.viewModel.currentGame.postValue(game)
                    if (pendingReload!!.element) {
                        // The flag is shared by reference and cleared before loading, so only the
                        // first tap reloads.
                        pendingReload.element = false
                        fragment.viewModel.loadInitialData()
                    }
                }
            }
            else -> {
                // Only a HomeActivity host can dismiss its sheets and switch to play. Any other
                // host ignores the click.
                if (this.fragment.activity != null && this.fragment.activity is HomeActivity) {
                    val activity = this.fragment.activity
                    (activity as HomeActivity).dismissSheetsAndGoToPlay()
                }
            }
        }
    }
}
