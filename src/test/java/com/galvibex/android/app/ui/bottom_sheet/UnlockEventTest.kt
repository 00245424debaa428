package com.galvibex.android.app.ui.bottom_sheet

import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.galvibex.android.app.HomeTest
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.fragment.openFriendsMine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Unlocking a partner's draw with its promo code (job 65), from Home: Play's Draws button, the
 * partner's draw, "Unlock event"; a wrong code marks the field, the partner's code unlocks the draw and closes the sheet.
 * A partner's mining event the same way, from Play's Mining button, the listed event, its unlock button.
 */
@RunWith(RobolectricTestRunner::class)
class UnlockEventTest : HomeTest() {

    @Test
    fun aWrongCodeIsRefusedAndThePartnersCodeUnlocksTheDraw() {
        val draw = Prizes.openDraw(4)
        assertTrue(draw.viewModel.draw.isLocked)
        assertEquals(View.VISIBLE, draw.binding.lockedLayout.visibility)
        // A locked draw gets no onboarding over it
        assertEquals(View.GONE, draw.binding.onboardingLayout.visibility)

        draw.binding.continueBtn.performClick()
        val sheet = Prizes.awaitShown<UnlockEventBottomSheetFragment>(draw.requireActivity())
        refuseThenUnlock(sheet, "summer", { draw.viewModel.draw.isLocked }, draw.binding.lockedLayout)
    }

    @Test
    fun aWrongCodeIsRefusedAndThePartnersCodeUnlocksTheMine() {
        // The stand-in's listed mine is a partner's event, locked with this code.
        System.setProperty("standin.miningCode", "AUTUMN")
        try {
            val play = PlayTab.openAsGuest(5)
            // Play asks for the mining from its next load: the user comes back to Home.
            PlayTab.leaveAndReturn(play.requireActivity() as HomeActivity)
            StandInBackend.awaitMain { play.viewModel.mainMining != null }
            val mine = openFriendsMine(play)
            // its row in the mining list marks it as entered with a code
            assertTrue(texts(mine.requireActivity().supportFragmentManager.fragments.filterIsInstance<MiningListBottomSheetFragment>().single().requireView()).contains("Code entry"))
            assertTrue(mine.viewModel.mining.isLocked)
            assertEquals(View.VISIBLE, mine.binding.lockedLayout.visibility)

            // its unlock button says so, and only over the locked event
            assertTrue(mine.binding.btnStart.isShown)
            assertEquals(mine.getString(R.string.text_unlock_event), mine.binding.btnStart.findViewById<TextView>(R.id.buttonText).text.toString())
            mine.binding.btnStart.performClick()
            val sheet = Prizes.awaitShown<UnlockEventBottomSheetFragment>(mine.requireActivity())
            refuseThenUnlock(sheet, "autumn", { mine.viewModel.mining.isLocked }, mine.binding.lockedLayout)
            assertFalse(mine.binding.btnStart.isShown)
        } finally {
            System.clearProperty("standin.miningCode")
        }
    }

    /** A wrong code marks the field and leaves the event locked; the partner's code unlocks it and closes the sheet. */
    private fun refuseThenUnlock(sheet: UnlockEventBottomSheetFragment, code: String, isLocked: () -> Boolean, lockedLayout: View) {
        // The cross, the code field and Submit show clear of each other, and no error before a code is tried
        StandInBackend.idle(100)
        PlayTab.assertApart(sheet.binding.closeBtn, sheet.binding.codeInput, sheet.binding.submitBtn)
        assertFalse(sheet.binding.errorText.isShown)
        sheet.binding.codeInput.setText("WINTER")
        sheet.binding.submitBtn.performClick()
        StandInBackend.awaitMain { sheet.binding.errorText.visibility == View.VISIBLE }
        assertEquals(sheet.getString(R.string.text_wrong_code), sheet.binding.errorText.text.toString())
        assertTrue(isLocked())
        // The marked field's code and the marked link read on their frames, and again once the code is edited
        val readable = { text: TextView, frame: View -> ColorUtils.calculateContrast(text.currentTextColor, PlayTab.middleColour(frame.background)) > 4.5 }
        assertTrue(readable(sheet.binding.codeInput, sheet.binding.codeLayout) && readable(sheet.binding.drawLinkText, sheet.binding.drawLink))

        sheet.binding.codeInput.setText(code)
        assertEquals(View.INVISIBLE, sheet.binding.errorText.visibility)
        assertTrue(readable(sheet.binding.codeInput, sheet.binding.codeLayout) && readable(sheet.binding.drawLinkText, sheet.binding.drawLink))
        sheet.binding.submitBtn.performClick()
        StandInBackend.awaitMain { !isLocked() }
        assertEquals(View.GONE, lockedLayout.visibility)
        // The code is taken: its sheet closes over the unlocked event
        StandInBackend.awaitMain(5_000) { !sheet.isAdded }
    }
}
