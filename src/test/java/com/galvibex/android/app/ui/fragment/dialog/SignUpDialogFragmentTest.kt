package com.galvibex.android.app.ui.fragment.dialog

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.galvibex.android.app.HomeTest
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.utility.PrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignUpDialogFragmentTest : HomeTest() {

    /**
     * A guest on Home with a Google account on the device taps the avatar, then the profile's
     * save-your-progress button, and taps register in the sign-up dialog.
     */
    private fun registerAsGuest(email: String, invited: Boolean = false): Pair<HomeActivity, SignUpDialogFragment> {
        StandInBackend.addGoogleAccount(email)
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        // The friend's share code, as the app shares it (the end of the friend's share link)
        val referralCode = if (invited) Profile(StandInBackend.registerGuest(host.apiService)).shareUrl!!.substringAfterLast('=') else null
        StandInBackend.registerGuest(host.apiService, referralCode)
        val profile = PlayTab.openProfile(host)
        val home = profile.requireActivity() as HomeActivity
        profile.binding.saveYourProgressBtn.performClick()
        lateinit var dialog: SignUpDialogFragment
        StandInBackend.awaitMain {
            home.supportFragmentManager.fragments.filterIsInstance<SignUpDialogFragment>().lastOrNull()?.also { dialog = it }?.view != null
        }
        // the register area shows its word, and the taken account's continue waits for its error
        dialog.binding.root.measure(0, 0)
        assertTrue(dialog.binding.registerBtnLayout.measuredHeight > 0)
        assertEquals("Register with Google", (dialog.binding.registerBtnLayout.getChildAt(1) as TextView?)?.text?.toString())
        assertFalse(dialog.binding.continueBtn.isShown)
        dialog.requireView().findViewById<View>(R.id.registerBtnLayout).performClick()
        return home to dialog
    }

    // Job 7: a guest signs up with the device's Google account: the guest keeps its id, now with the
    // Google account, gets new tokens and Home opens again; the tickets its friend's invitation gave stay paid once
    @Test
    fun guestSignsUpWithGoogle() {
        val guestToken = PrefsUtils.getStringPref("pref_jwt_auth_token", null)
        val (home, _) = registerAsGuest("player@example.com", invited = true)

        StandInBackend.awaitMain { shadowOf(home).nextStartedActivity?.component?.className == HomeActivity::class.java.name }
        StandInBackend.awaitMain { Profile.getLoggedInUser()?.googleId == "player@example.com" }
        assertNotEquals(guestToken, PrefsUtils.getStringPref("pref_jwt_auth_token", null))
        assertEquals(0, Profile.getLoggedInUser()!!.isAnonymous)
        assertEquals(150L * 1_000_000L, StandInBackend.serverTickets(home.apiService))
    }

    // Job 7/8: a Google account another player already has is refused for the guest (error 1000):
    // the error layout shows, and continue switches to that player's account
    @Test
    fun takenGoogleAccountShowsTheErrorAndContinueSwitchesToIt() {
        val (first, _) = registerAsGuest("owner@example.com")
        StandInBackend.awaitMain { Profile.getLoggedInUser()?.googleId == "owner@example.com" }
        val ownerId = Profile.getLoggedInUser()!!.id

        val (home, dialog) = registerAsGuest("owner@example.com")
        StandInBackend.awaitMain { dialog.binding.errorLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, dialog.binding.contentLayout.visibility)
        assertTrue(dialog.binding.continueBtn.isShown && !dialog.binding.registerBtnLayout.isShown)

        dialog.binding.continueBtn.performClick()
        StandInBackend.awaitMain { shadowOf(home).nextStartedActivity != null }
        StandInBackend.awaitMain { Profile.getLoggedInUser()?.id == ownerId }
    }

    // Job 8: a player with no Google account linked taps the profile's log out and is offered to
    // link one: the Google area shows and can be tapped, and continue waits for a refused account
    @Test
    fun linkDialogOffersGoogleBeforeContinue() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.signUp(host.apiService, "linker@example.com")
        val profile = PlayTab.openProfile(host)
        Profile.getLoggedInUser()!!.googleId = null
        profile.binding.logoutBtn.performClick()
        val dialog = PlayTab.awaitShown<RegistrationViaSocialsDialogFragment>(profile.requireActivity())
        assertTrue(dialog.binding.googleBtnLayout.getGlobalVisibleRect(Rect()) && !dialog.binding.continueBtn.isShown)
    }
}
