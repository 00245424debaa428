package com.galvibex.android.app.ui.bottom_sheet

import android.graphics.Rect
import com.galvibex.android.app.ComposeNodes
import com.galvibex.android.app.HomeTest
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.ui.fragment.dialog.ClaimRewardDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClaimingCentreTest : HomeTest() {

    // Job 66: the claiming centre from Home's Claim bubble loads the claimables and the daily check-in, whose
    // first day can be claimed; claimed, the banner counts down to the next gift
    @Test
    fun todaysCheckinGiftIsClaimedFromTheBanner() {
        val play = PlayTab.openAsGuest()

        PlayTab.waitUntil { ComposeNodes.click(play.binding.leftIconsView, play.getString(R.string.text_claim)) }
        val sheet = PlayTab.awaitShown<ClaimingBottomSheetFragment>(play) {
            it.viewModel.dailyCheckinBannerState != null && it.viewModel.loadingState.value == false
        }
        assertEquals(1, sheet.viewModel.dailyCheckinBannerState!!.day!!.id)
        assertTrue(sheet.viewModel.dailyCheckinBannerState!!.isClaimable)
        // Laid out, the banner shows clear of the Show me how button
        val showMeHow = Rect().also { assertTrue(sheet.binding.showMeHow.getGlobalVisibleRect(it)) }
        assertFalse(Rect.intersects(showMeHow, Rect().also { assertTrue(sheet.binding.claimingComposeView.getGlobalVisibleRect(it)) }))

        // Claimed from the banner, the gift shows and the banner no longer offers it
        PlayTab.waitUntil { ComposeNodes.click(sheet.binding.claimingComposeView, play.getString(R.string.text_claim).uppercase()) }
        PlayTab.awaitShown<ClaimRewardDialogFragment>(play)
        assertFalse(sheet.viewModel.dailyCheckinBannerState!!.isClaimable)
        PlayTab.waitUntil { play.getString(R.string.text_next_gift_in) in ComposeNodes.texts(sheet.binding.claimingComposeView) }
    }
}
