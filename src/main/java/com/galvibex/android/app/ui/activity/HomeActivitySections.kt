package com.galvibex.android.app.ui.activity

import android.view.View
import com.galvibex.android.app.client.rpc.response.ClaimLevelRpcResponse
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.ui.bottom_sheet.AssetLeaderboardBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.DrawBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.DrawsBottomSheetFragment
import com.galvibex.android.app.ui.fragment.ShopFragment

/**
 * The sections Home opens from its signposts, its progress dialog and the missions sheet.
 */

/** The weekly draws list. */
fun HomeActivity.openWeeklyDraws() {
    DrawsBottomSheetFragment.show(this)
}

/** The leaderboard Home has loaded; nothing before it has loaded. */
fun HomeActivity.openLeaderboard() {
    leaderboard.value?.let { AssetLeaderboardBottomSheetFragment.show(this, it) }
}

/** One draw's sheet. */
fun HomeActivity.Companion.openWeeklyDraw(activity: HomeActivity, draw: Draw) {
    DrawBottomSheetFragment.show(draw, activity)
}

/** The signpost over the tabs, once its weekly draw or leaderboard has loaded (or failed to). */
fun HomeActivity.Companion.showSignpostDialogWithData(activity: HomeActivity, type: HomeActivity.SignPostType, levelReward: ClaimLevelRpcResponse.RewardResult?, claimedLevel: Int?, playedGame: NewGame?) {
    activity.signpostDialog.visibility = View.VISIBLE
    activity.signpostDialog.setContent { SignpostDialogContent(activity, levelReward, type, playedGame, claimedLevel).Content() }
}

/** The trending games over the tabs, to pick another game than the one just played. */
fun HomeActivity.showChangeGameScreen(playedGame: NewGame?) {
    changeGameComposeView.setContent(ChangeGameContent(this))
    changeGameComposeView.visibility = View.VISIBLE
}

/** The shop over Home, scrolled to the given section once its items are in. */
fun HomeActivity.showShopSection(scrollTo: ShopFragment.ScrollTo) {
    val shop = ShopFragment.newInstance()
    shop.pendingScroll = scrollTo
    supportFragmentManager.beginTransaction()
        .add(android.R.id.content, shop)
        .addToBackStack(null)
        .commitAllowingStateLoss()
}
