package com.galvibex.android.app.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.widget.ListView
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.RegisterAnonymousUserRpcRequest
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import com.galvibex.android.app.view.button.ButtonView
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    private fun launch(intent: Intent? = null): SplashActivity {
        StandInBackend.giveDeviceId()
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper with its clock moving, until the splash starts another screen. */
    private fun awaitNextScreen(splash: SplashActivity): Intent {
        StandInBackend.awaitMain(15_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(splash).peekNextStartedActivity() != null
        }
        return shadowOf(splash).nextStartedActivity
    }

    // Job 1: the splash shows its guest button; with both tokens stored it goes on to Home
    @Test
    fun storedTokensGoOnToHome() {
        PrefsUtils.putStringPref("pref_jwt_auth_token", "a-stored")
        PrefsUtils.putStringPref("pref_jwt_refresh_auth_token", "r-stored")
        val splash = launch()

        assertTrue(splash.findViewById<ButtonView>(R.id.btn_play_as_guest).isShown)
        val home = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertFalse(home.getBooleanExtra(HomeActivity.EXTRA_FROM_REGISTRATION, true))
        assertEquals(1, PrefsUtils.getIntPref("pref_app_start_counter"))
    }

    // Job 2: opened from a friend's invite link, "Play as guest" registers with the referral code,
    // loads the level missions, keeps tokens and profile and opens Home as a new registration
    @Test
    fun playAsGuestRegistersWithTheReferralAndOpensHome() {
        val inviter = launch().apiService.registerUser(RegisterAnonymousUserRpcRequest(null, null)).blockingFirst()
        val link = "https://prizes.app.example/invite?referral_code=G" + inviter.result!!.user!!.id + "&utm_campaign=spring"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        SafeParcelableSerializer.serializeToIntentExtra(
            DynamicLinkData(link, link, 0, 0L, Bundle(), Uri.parse(link)), intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        val splash = launch(intent)
        StandInBackend.awaitMain { UnchangingPrefsUtils.getPrefs().getBoolean("referral_code_set", false) }

        splash.findViewById<ButtonView>(R.id.btn_play_as_guest).performClick()

        val home = awaitNextScreen(splash)
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertTrue(home.getBooleanExtra(HomeActivity.EXTRA_FROM_REGISTRATION, false))
        // the stand-in's first level mission carries in-game rewards
        assertTrue(home.getBooleanExtra(HomeActivity.EXTRA_HAS_REWARDS, false))
        assertNotNull(PrefsUtils.getStringPref("pref_jwt_auth_token", null))
        assertNotNull(Profile.getLoggedInUser())
        assertEquals(50, PrefsUtils.getIntPref("pref_referral_reward"))
        assertEquals("spring", PrefsUtils.getStringPref("pref_utm_campaign", null))
    }

    // Job 5: "Terms of use" opens a sheet with the terms and the privacy policy; a row opens its page
    @Test
    fun termsSheetOpensThePrivacyPolicy() {
        val splash = launch()
        splash.findViewById<android.view.View>(R.id.termsOfUse).performClick()

        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val list = sheet.findViewById<ListView>(R.id.listViewBtmSheet)!!
        assertEquals(2, list.adapter.count)
        list.performItemClick(list, 1, 1L)

        assertEquals("https://prizes.app.example/privacy-policy?plain=true", shadowOf(splash).nextStartedActivity.dataString)
        assertFalse(sheet.isShowing)
    }
}
