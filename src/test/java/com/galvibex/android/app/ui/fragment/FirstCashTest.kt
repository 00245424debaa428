package com.galvibex.android.app.ui.fragment

import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.RegisterAnonymousUserRpcRequest
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.ui.fragment.dialog.SignUpDialogFragment
import com.galvibex.android.app.utility.PrefsUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** First cash (job 84): a guest whose balance gets its first cash is offered, on the Play tab, to sign up and save it. */
@RunWith(RobolectricTestRunner::class)
class FirstCashTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    @After
    fun closeHome() = PlayTab.closeAll()

    @Test
    fun aGuestsFirstCashOpensTheSaveMoneySignUpOnce() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        System.setProperty("standin.startUsdCents", "50")
        val login = host.apiService.registerUser(RegisterAnonymousUserRpcRequest(null, null)).blockingFirst().result!!
        System.clearProperty("standin.startUsdCents")
        PrefsUtils.putStringPref("pref_jwt_auth_token", login.tokens!!.authenticate)
        PrefsUtils.putStringPref("pref_jwt_refresh_auth_token", login.tokens!!.refresh)
        Profile.setLoggedInUser(Profile(login.user!!))

        val play = PlayTab.open(host)
        val signUp = PlayTab.awaitShown<SignUpDialogFragment>(play)
        assertEquals(SignUpDialogFragment.Companion.Type.SAVE_MONEY, signUp.type)
        assertEquals(50, PrefsUtils.getIntPref("pref_user_usd_cents"))
        assertFalse(PrefsUtils.getBooleanPref("got_first_cash", true))
    }
}
