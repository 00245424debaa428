package com.galvibex.android.app.ui.fragment

import com.galvibex.android.app.HomeTest
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.ui.fragment.dialog.SignUpDialogFragment
import com.galvibex.android.app.utility.PrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** First cash (job 84): a guest whose balance gets its first cash is offered, on the Play tab, to sign up and save it. */
@RunWith(RobolectricTestRunner::class)
class FirstCashTest : HomeTest() {

    @Test
    fun aGuestsFirstCashOpensTheSaveMoneySignUpOnce() {
        // The property is set only around this guest's registration, so the 50 starting cents
        // apply to this guest.
        val play = PlayTab.openAsGuest(register = {
            System.setProperty("standin.startUsdCents", "50")
            Profile.setLoggedInUser(Profile(StandInBackend.registerGuest(it)))
            System.clearProperty("standin.startUsdCents")
        })
        val signUp = PlayTab.awaitShown<SignUpDialogFragment>(play)
        assertEquals(SignUpDialogFragment.Companion.Type.SAVE_MONEY, signUp.type)
        assertEquals(50, PrefsUtils.getIntPref("pref_user_usd_cents"))
        // The default is true, so the assertion passes only if false has been stored.
        assertFalse(PrefsUtils.getBooleanPref("got_first_cash", true))
    }
}
