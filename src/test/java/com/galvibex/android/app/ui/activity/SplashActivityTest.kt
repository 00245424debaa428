package com.galvibex.android.app.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ListView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galvibex.android.app.ComposeNodes
import com.galvibex.android.app.HomeTest
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayServicesDynamicLinks
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.RegisterAnonymousUserRpcRequest
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.ui.bottom_sheet.StreakBottomSheetFragment
import com.galvibex.android.app.ui.fragment.PlayFragment
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import com.galvibex.android.app.view.button.ButtonView
import com.galvibex.android.app.view.play.openedThisSession
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesDynamicLinks::class])
class SplashActivityTest : HomeTest() {

    /** Remote config back to the app's defaults (splash variant A). */
    @Before
    fun defaultConfig() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    private fun launch(intent: Intent? = null): SplashActivity {
        StandInBackend.giveDeviceId()
        return Robolectric.buildActivity(SplashActivity::class.java, intent).also { PlayTab.opened += it }.setup().get()
    }

    /** A launch from a Firebase dynamic link (without Google Play services its lookup answers only with the link in the intent). */
    private fun linkIntent(link: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        SafeParcelableSerializer.serializeToIntentExtra(
            DynamicLinkData(link, link, 0, 0L, Bundle(), Uri.parse(link)), intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        return intent
    }

    /** Runs the main looper with its clock moving, until the splash starts another screen. */
    private fun awaitNextScreen(splash: SplashActivity): Intent {
        StandInBackend.awaitMain(15_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(splash).peekNextStartedActivity() != null
        }
        return shadowOf(splash).nextStartedActivity
    }

    // Job 1: the splash shows its terms link; with both tokens stored it goes on to Home
    @Test
    fun storedTokensGoOnToHome() {
        PrefsUtils.putStringPref("pref_jwt_auth_token", "a-stored")
        PrefsUtils.putStringPref("pref_jwt_refresh_auth_token", "r-stored")
        val splash = launch()

        assertTrue(splash.findViewById<View>(R.id.termsOfUse).isShown)
        val home = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertFalse(home.getBooleanExtra(HomeActivity.EXTRA_FROM_REGISTRATION, true))
        assertEquals(1, PrefsUtils.getIntPref("pref_app_start_counter"))
    }

    // Job 2: opened from a friend's invite link, "Play as guest" (splash variant D, terms version 4)
    // registers with the referral code, loads the level missions, keeps tokens and profile and opens
    // Home as a new registration
    @Test
    fun playAsGuestRegistersWithTheReferralAndOpensHome() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("app_terms_and_conditions_version" to 4))
        val inviter = launch().apiService.registerUser(RegisterAnonymousUserRpcRequest(null, null)).blockingFirst()
        // the invite link the inviter shares (their profile's shareUrl), as a campaign's link
        val link = Profile(inviter.result!!.user!!).shareUrl + "&utm_campaign=spring"
        val splash = launch(linkIntent(link))
        StandInBackend.awaitMain { UnchangingPrefsUtils.getPrefs().getBoolean("referral_code_set", false) }

        val guestButton = splash.findViewById<ButtonView>(R.id.btn_play_as_guest)
        assertTrue(guestButton.isShown)
        guestButton.performClick()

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

    // Job 2 from a plain launch: Play services answers the link lookup with no link, and "Play as guest" registers the
    // guest with the stand-in server and opens Home for that user
    @Test
    fun plainLaunchPlayAsGuestRegistersAndOpensHome() {
        val splash = launch()
        splash.findViewById<ButtonView>(R.id.btn_play_as_guest).performClick()

        val home = awaitNextScreen(splash)
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertTrue(home.getBooleanExtra(HomeActivity.EXTRA_FROM_REGISTRATION, false))
        assertNotNull(PrefsUtils.getStringPref("pref_jwt_auth_token", null))
        assertNotNull(Profile.getLoggedInUser())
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

    private fun nodeWithText(node: SemanticsNode, text: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
        else node.children.firstNotNullOfOrNull { nodeWithText(it, text) }

    // Job 6: with the default config (variant A) the splash shows the first games it loaded in
    // place of the guest button; a tap on a game registers the guest and opens Home, whose first
    // screen starts the game
    @Test
    fun defaultVariantListsTheFirstGamesAndATapOnOneGoesOnToTheGame() {
        val splash = launch(linkIntent("https://prizes.app.example/"))
        StandInBackend.awaitMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            splash.visibleFlow.value && splash.gamesFlow.value.isNotEmpty()
        }
        assertEquals(View.GONE, splash.findViewById<ButtonView>(R.id.btn_play_as_guest).visibility)

        StandInBackend.awaitMain { UnchangingPrefsUtils.getPrefs().getBoolean("referral_code_set", false) }
        StandInBackend.awaitMain { ComposeNodes.click(splash.findViewById(R.id.composeView), splash.gamesFlow.value[1].name) }
        val intent = awaitNextScreen(splash)
        assertTrue(intent.getBooleanExtra(HomeActivity.EXTRA_FROM_REGISTRATION, false))
        assertNotNull(Profile.getLoggedInUser())

        // Animations off (the developer option): Home's Play tab animates without end
        Settings.Global.putFloat(splash.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).also { PlayTab.opened += it }.setup().get()
        StandInBackend.awaitMain { ComposeNodes.click(home.whereToWinCashComposeView, home.getString(R.string.text_play).uppercase(Locale.ROOT)) }
        assertEquals(NewGameActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }

    // Job 23: Home after a guest's registration shows where cash is won (the Play tab under it opens
    // no daily gift over it); with in-game rewards its chest starts the first game
    @Test
    fun homeAfterRegistrationShowsWhereToWinCashAndItsChestStartsAGame() {
        openedThisSession = false
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        HomeActivity.navigateTo(host, true, null, true)
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(host).nextStartedActivity).also { PlayTab.opened += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(View.VISIBLE, home.whereToWinCashComposeView.visibility)
        val play = home.adapter!!.instantiateItem(home.viewPager, home.viewPager.currentItem) as PlayFragment
        StandInBackend.awaitMain { ComposeNodes.texts(play.binding.leftIconsView).isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(home.supportFragmentManager.fragments.none { it is StreakBottomSheetFragment })

        val root = (home.whereToWinCashComposeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        assertNotNull(nodeWithText(root, home.getString(R.string.text_where_to_win_cash)))
        // the first clickable is the screen itself (it keeps taps from Home), the second the chest
        clickables(root)[1].config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals(NewGameActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertEquals(View.GONE, home.whereToWinCashComposeView.visibility)
    }
}
