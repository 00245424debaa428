package com.galvibex.android.app.ui.bottom_sheet

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.core.view.descendants
import com.galvibex.android.app.ComposeNodes
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.ui.fragment.dialog.ClaimRewardDialogFragment
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.view.button.ButtonView
import com.galvibex.android.app.view.claiming.NewClaimingRewardView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The daily gift (job 76): it opens by itself on Home's Play tab and today's gift is claimed once. */
@RunWith(RobolectricTestRunner::class)
class StreakTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    @Test
    fun theDailyGiftOpensOnPlayAndTodaysGiftIsClaimedOnce() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        val play = PlayTab.open(host)
        val sheet = PlayTab.awaitShown<StreakBottomSheetFragment>(play) { it.viewModel.dailyCheckinDays.isNotEmpty() }
        assertEquals(1, sheet.viewModel.streak)
        // kept for the streak reminders (job 108)
        assertEquals(1, PrefsUtils.getIntPref("actual_streak"))
        // Its days, today's claim and the premium pass (job 76's way to the pass shop) show clear of each other
        StandInBackend.idle(100)
        PlayTab.assertApart(sheet.binding.daysComposeView, sheet.binding.claimButton, sheet.binding.premiumButton)

        sheet.binding.claimButton.performClick()
        PlayTab.waitUntil { sheet.viewModel.claimedToday }
        assertEquals(110, PrefsUtils.getIntPref("pref_user_tickets"))
        // The claimed gift (day 1's) shows in the reward dialog
        val gift = PlayTab.awaitShown<ClaimRewardDialogFragment>(play)
        assertEquals(10_000_000L, gift.rewards!!.single().amountMicroToken)
        // It offers no doubling for an ad: that prompt follows a mission's rewards only
        assertFalse(gift.binding.thirdButton.isShown)
        // Its title and the gift show clear of Continue, which fades in to close it
        PlayTab.waitUntil { gift.binding.continueBtn.isShown && gift.binding.rewardsLayout.childCount > 0 }
        val giftShown = gift.binding.rewardsLayout.getChildAt(0) as NewClaimingRewardView
        val continueAt = Rect().also { gift.binding.continueBtn.getGlobalVisibleRect(it) }
        for (shown in listOf(gift.binding.title, giftShown))
            assertTrue(Rect().let { shown.getGlobalVisibleRect(it) && !Rect.intersects(it, continueAt) })
        // The gift's amount and currency, and Skip, read on the dialog's dark backdrop
        val backdrop = ColorUtils.compositeColors((gift.binding.root.background as ColorDrawable).color, Color.WHITE)
        for (text in listOf(giftShown.root.amount, giftShown.root.label, gift.binding.thirdText))
            assertTrue(ColorUtils.calculateContrast(text.currentTextColor, backdrop) > 4.5)
        // A cash reward's amount and currency read dark on its card
        val cash = NewClaimingRewardView(gift.requireContext(), null).apply {
            setData(Gson().fromJson("""{"currency":{"id":2,"name":"Cash","ticker":"MONEY","currencyType":"money","rarity":1,"image":""},"amountMicroToken":1000000}""", VirtualToken::class.java))
        }
        val card = PlayTab.middleColour(cash.root.container.background)
        for (text in listOf(cash.root.amount, cash.root.label)) assertTrue(ColorUtils.calculateContrast(text.currentTextColor, card) > 4.5)
        // The gift's currency icon, which Picasso's fit() loads only into a view with a size, has one
        PlayTab.assertSized(giftShown.root.image)
        // The card shows the gift alone, with no control of its own
        assertFalse(giftShown.descendants.any { it is ButtonView && it.isShown })
        // The count of in-game rewards left to show lies on their card, gone with it
        assertFalse(gift.binding.firstText.isShown)
        // Continue and Skip, which close it, read their words
        assertEquals("Continue", gift.binding.continueBtn.root.buttonText.text.toString())
        assertEquals("Skip", gift.binding.thirdText.text.toString())

        // Opened again from its bubble the same day, the gift reads as claimed.
        sheet.dismiss()
        PlayTab.waitUntil { ComposeNodes.click(play.binding.leftIconsView, play.getString(R.string.text_daily_gift)) }
        val reopened = PlayTab.awaitShown<StreakBottomSheetFragment>(play) { it !== sheet && it.viewModel.dailyCheckinDays.isNotEmpty() }
        assertTrue(reopened.viewModel.claimedToday)
        assertEquals(View.GONE, reopened.binding.claimButton.visibility)
    }
}
