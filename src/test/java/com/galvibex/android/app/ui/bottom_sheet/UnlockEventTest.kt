package com.galvibex.android.app.ui.bottom_sheet

import android.view.View
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.viewModel.DrawsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Unlocking a partner's draw with its promo code (job 65): a wrong code marks the field, the
 * partner's code unlocks the draw.
 */
@RunWith(RobolectricTestRunner::class)
class UnlockEventTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    @Test
    fun aWrongCodeIsRefusedAndThePartnersCodeUnlocksTheDraw() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)

        val draws = DrawsViewModel()
        var loaded = false
        draws.loadDraws(object : DrawsViewModel.Callback {
            override fun loaded() { loaded = true }
        })
        StandInBackend.awaitMain { loaded }
        val locked = draws.draws.first { it.isLocked }

        var unlocked: Draw? = null
        val sheet = UnlockEventBottomSheetFragment.newInstance(locked, null, object : UnlockEventBottomSheetFragment.Callback {
            override fun unlockedEvent(draw: Draw?, mining: Mining?) { unlocked = draw }
        })
        sheet.show(host.supportFragmentManager, null)
        StandInBackend.awaitMain { sheet.view != null }

        sheet.binding.codeInput.setText("WINTER")
        sheet.binding.submitBtn.performClick()
        StandInBackend.awaitMain { sheet.binding.errorText.visibility == View.VISIBLE }
        assertNull(unlocked)

        sheet.binding.codeInput.setText("summer")
        assertEquals(View.INVISIBLE, sheet.binding.errorText.visibility)
        sheet.binding.submitBtn.performClick()
        StandInBackend.awaitMain { unlocked != null }
        assertEquals(locked.id, unlocked!!.id)
        assertFalse(unlocked!!.isLocked)
    }
}
