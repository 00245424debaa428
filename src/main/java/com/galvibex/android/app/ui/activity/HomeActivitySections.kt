package com.galvibex.android.app.ui.activity

import android.view.View
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetShopItemsRpcRequest
import com.galvibex.android.app.client.rpc.response.ClaimLevelRpcResponse
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.ui.bottom_sheet.AssetLeaderboardBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.BaseBottomSheetDialogFragment
import com.galvibex.android.app.ui.bottom_sheet.DrawBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.DrawsBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.HowToWinCashBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.LuckyGameBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.ShopBottomSheetFragment
import com.galvibex.android.app.ui.fragment.ShopFragment
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/**
 * The sections Home opens from its signposts, its progress dialog and the missions sheet.
 */

/** The weekly draws list; the Play tab is refreshed when it closes (WeeklyDrawsDismissCallback). */
fun HomeActivity.openWeeklyDraws() {
    val bs = Ref.ObjectRef<DrawsBottomSheetFragment>()
    bs.element = DrawsBottomSheetFragment.newInstance()
    bs.element.dismissCallback = WeeklyDrawsDismissCallback(this, bs)
    bs.element.show(supportFragmentManager, bs.element.tag)
}

/** The lucky game sheet; dismissCallback runs when it closes. */
fun HomeActivity.openLuckyGame(dismissCallback: BaseBottomSheetDialogFragment.DismissCallback) {
    LuckyGameBottomSheetFragment.show(this, dismissCallback)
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
    val content = ChangeGameContent(this)
    changeGameComposeView.setContent { content() }
    changeGameComposeView.visibility = View.VISIBLE
}

/** A new guest's first screen over Home: where cash is won, with the chest when the first mission pays in-game rewards. */
fun HomeActivity.openWhereToWinCashScreen(hasRewards: Boolean) {
    val content = WhereToWinCashContent(this, hasRewards)
    whereToWinCashComposeView.setContent { content() }
    whereToWinCashComposeView.visibility = View.VISIBLE
}

/** Home's Shop tab, scrolled to the given section once its items are in (the tab's page replays the pending scroll). */
fun HomeActivity.showShopSection(scrollTo: ShopFragment.ScrollTo) {
    (adapter!!.getItem(tabs.SHOP) as ShopFragment).pendingScroll = scrollTo
    tabs.clickedOnTab(tabs.SHOP)
}

/** The prizes tab, moved to the given section (weekly draw, leaderboard, lucky game, lotto). */
fun HomeActivity.showPrizeSection(position: HowToWinCashBottomSheetFragment.PrizesSectionMoveEvent.Position) {
    tabs.clickedOnTab(tabs.RAFFLES)
    EventBus.getDefault().post(HowToWinCashBottomSheetFragment.PrizesSectionMoveEvent(position))
}

/** The lives shop; the first time its items are loaded before (LivesShopItemsCallback). */
fun HomeActivity.showShopBottomSheet() {
    val items = livesShopItems
    if (items == null) {
        val request = ArrayList<Any>()
        request.add(GetShopItemsRpcRequest("shop"))
        ApiManager.makeApiCall(apiService.batchDifferentRequest(request), LivesShopItemsCallback(this))
    } else {
        ShopBottomSheetFragment.newInstance(items, this).show(supportFragmentManager, ShopBottomSheetFragment.TAG)
    }
}
