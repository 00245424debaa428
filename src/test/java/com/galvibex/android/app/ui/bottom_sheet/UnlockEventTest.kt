package com.galvibex.android.app.ui.bottom_sheet

import android.view.View
import com.galvibex.android.app.HomeTest
import com.galvibex.android.app.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Unlocking a partner's draw with its promo code (job 65), from Home: Play's Draws button, the
 * partner's draw, "Unlock event"; a wrong code marks the field, the partner's code unlocks the draw and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class UnlockEventTest : HomeTest() {

    @Test
    fun aWrongCodeIsRefusedAndThePartnersCodeUnlocksTheDraw() {
        val draw = Prizes.openDraw(4)
        assertTrue(draw.viewModel.draw.isLocked)
        assertEquals(View.VISIBLE, draw.binding.lockedLayout.visibility)

        draw.binding.continueBtn.performClick()
        val sheet = Prizes.awaitShown<UnlockEventBottomSheetFragment>(draw.requireActivity())
        sheet.binding.codeInput.setText("WINTER")
        sheet.binding.submitBtn.performClick()
        StandInBackend.awaitMain { sheet.binding.errorText.visibility == View.VISIBLE }
        assertTrue(draw.viewModel.draw.isLocked)

        sheet.binding.codeInput.setText("summer")
        assertEquals(View.INVISIBLE, sheet.binding.errorText.visibility)
        sheet.binding.submitBtn.performClick()
        StandInBackend.awaitMain { !draw.viewModel.draw.isLocked }
        assertEquals(View.GONE, draw.binding.lockedLayout.visibility)
        // The code is taken: its sheet closes over the unlocked draw
        StandInBackend.awaitMain(5_000) { !sheet.isAdded }
    }
}
