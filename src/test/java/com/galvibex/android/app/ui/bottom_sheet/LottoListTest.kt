package com.galvibex.android.app.ui.bottom_sheet

import android.view.View
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.LoginUsingGoogleRpcRequest
import com.galvibex.android.app.ui.fragment.dialog.SignUpDialogFragment
import com.galvibex.android.app.utility.PrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The lotto (job 68): the active lottos load, the steps lead a new player to the first lotto; a
 * guest's entry asks for sign-up, a signed-up player's entry is taken.
 */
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

    @Test
    fun aGuestIsAskedToSignUpAndASignedUpPlayerEnters() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)

        LottoBottomSheetFragment.show(host, 1, object : BaseBottomSheetDialogFragment.DismissCallback {
            override fun dismissed() {}
        })
        lateinit var sheet: LottoBottomSheetFragment
        StandInBackend.awaitMain {
            val shown = host.supportFragmentManager.fragments.filterIsInstance<LottoBottomSheetFragment>().firstOrNull()
            if (shown != null) sheet = shown
            shown?.state?.value == LottoBottomSheetFragment.State.PICK_NUMBERS
        }
        listOf(3, 14, 25, 36, 47).forEach { sheet.selectedNumber(it) }
        sheet.adapter.selectedNumber = 7

        sheet.enterLotto()
        StandInBackend.awaitMain { host.supportFragmentManager.findFragmentByTag(SignUpDialogFragment.TAG) != null }
        assertFalse(PrefsUtils.getBooleanPref("lotto_picked", false))

        val tokens = host.apiService.login(LoginUsingGoogleRpcRequest("lotto-player", null, null)).blockingFirst().result!!.tokens!!
        PrefsUtils.putStringPref("pref_jwt_auth_token", tokens.authenticate)
        PrefsUtils.putStringPref("pref_jwt_refresh_auth_token", tokens.refresh)
        sheet.enterLotto()
        StandInBackend.awaitMain { PrefsUtils.getBooleanPref("lotto_picked", false) }
    }
}
