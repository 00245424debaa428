/*
 * Carries out the actions of the in-app message dialog for a host NetworkActivity. Game and
 * first-mission actions request data through ApiManager and hand the reply to
 * TestBannerGameCallback or TestBannerFirstGameMissionCallback, which navigate once the reply
 * arrives. Section actions act in place when the host is a HomeActivity, and otherwise start
 * HomeActivity with an extra naming the section.
 */
package com.galvibex.android.app.utility

import android.os.Bundle

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetGameRpcRequest
import com.galvibex.android.app.client.rpc.request.GetQuestSlotsRpcRequest
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.showPrizeSection
import com.galvibex.android.app.ui.activity.base.NetworkActivity
import com.galvibex.android.app.ui.bottom_sheet.DrawsBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.HowToWinCashBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.LottoListBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.SquadBottomSheetFragment
import com.galvibex.android.app.ui.fragment.dialog.InAppMessageDialogFragment

class TestBannerInAppCallback(private val networkActivity: NetworkActivity) :
    InAppMessageDialogFragment.Callback {

    override fun clickedOnButton(campaignId: String) {
        // The campaign id is stored under "campaign_id" so the CTA click event can be tied to its
        // campaign.
        val params = Bundle().apply { putString("campaign_id", campaignId) }

        FirebaseAnalyticsUtils.logEvent2(networkActivity, "firebase_banner_cta_clicked", params)
    }

    override fun openDailyLeaderboard() {
    }

    override fun openFirstGameMission() {
        // Asynchronous: navigation happens later, and only if the reply holds at least one quest
        // slot.
        ApiManager.makeApiCall(
            networkActivity.apiService.getQuestSlots(GetQuestSlotsRpcRequest()),
            TestBannerFirstGameMissionCallback(networkActivity)
        )
    }

    override fun openGame(gameId: Int) {
        // If the reply for this id holds no game, TestBannerGameCallback does not navigate.
        val request = GetGameRpcRequest(gameId)
        ApiManager.makeApiCall(
            networkActivity.apiService.getGame(request),
            TestBannerGameCallback(networkActivity)
        )
    }

    override fun openLottoDetail() {
        // Dismissing the lotto sheet refreshes the play fragment, but only when the host is a
        // HomeActivity.
        LottoListBottomSheetFragment.show(networkActivity, TestBannerLottoDismissCallback(networkActivity))
    }

    override fun openPrizeSection() {
        if (networkActivity is HomeActivity) {
            networkActivity.showPrizeSection(HowToWinCashBottomSheetFragment.PrizesSectionMoveEvent.Position.WEEKLY_DRAW)
        } else {
            // The position is not passed on this path; only the extra tells HomeActivity to move
            // to prizes.
            HomeActivity.navigateTo(networkActivity, "extra_move_to_prizes")
        }
    }

    override fun openRaffleDetail() {
        if (networkActivity is HomeActivity) {
            // Same path as openPrizeSection but aims at the LUCKY_GAME position.
            networkActivity.showPrizeSection(HowToWinCashBottomSheetFragment.PrizesSectionMoveEvent.Position.LUCKY_GAME)
        } else {
            HomeActivity.navigateTo(networkActivity, "extra_move_to_prizes")
        }
    }

    override fun openReferral() {
        SquadBottomSheetFragment.show(networkActivity)
    }

    override fun openWeeklyDraw() {
        val bottomSheetFragment = DrawsBottomSheetFragment.newInstance()
        // A newly created fragment has a null tag, so the sheet is added without a lookup tag.
        bottomSheetFragment.show(networkActivity.supportFragmentManager, bottomSheetFragment.tag);
    }

    override fun openWheelOfFortune() {
        if (networkActivity is HomeActivity) {
            networkActivity.showSpinSection()
        } else {
            HomeActivity.navigateTo(networkActivity, "extra_move_to_spin")
        }
    }

}
