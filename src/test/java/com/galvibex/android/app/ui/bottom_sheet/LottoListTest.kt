package com.galvibex.android.app.ui.bottom_sheet

import android.view.View
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The lotto list (job 68): the active lottos load, the steps lead a new player to the first lotto. */
@RunWith(RobolectricTestRunner::class)
class LottoListTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    @Test
    fun theStepsOpenTheFirstLotto() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)

        LottoListBottomSheetFragment.show(host)
        lateinit var sheet: LottoListBottomSheetFragment
        StandInBackend.awaitMain {
            val shown = host.supportFragmentManager.fragments.filterIsInstance<LottoListBottomSheetFragment>().firstOrNull()
            if (shown != null) sheet = shown
            shown?.view != null && sheet.viewModel.lottos.isNotEmpty()
        }
        assertEquals(View.VISIBLE, sheet.binding.winningLayout.visibility)
        assertEquals(host.getString(R.string.text_picklucky_numbers_and_win_big), sheet.binding.stepText.text.toString())

        repeat(4) { sheet.binding.winningLayout.performClick() }

        assertEquals(View.GONE, sheet.binding.winningLayout.visibility)
        StandInBackend.awaitMain {
            host.supportFragmentManager.fragments.filterIsInstance<LottoBottomSheetFragment>().any { it.lottoId == sheet.viewModel.lottos[0].id }
        }
    }
}
