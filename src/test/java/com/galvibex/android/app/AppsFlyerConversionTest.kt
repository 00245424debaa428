/*
 * Checks how the conversion listener the app gives AppsFlyer turns attribution callbacks into
 * stored preferences. The listener is read by reflection from the AppsFlyer singleton. It is then
 * fed three conversion maps in turn, and the preferences are read back after them.
 */
package com.galvibex.android.app

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppsFlyerConversionTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    /** The listener AppController.onCreate handed to AppsFlyer. */
    private val listener = AppsFlyerLib::class.java.getDeclaredField("conversionListener")
        .apply { isAccessible = true }.get(AppsFlyerLib.getInstance()) as AppsFlyerConversionListener

    @Test
    fun nonOrganicAttributionKeepsSourceAndFirstReferralCode() {
        // An organic result stores no media source even when the map carries one, yet it sets the
        // AppsFlyer referral flag.
        listener.onConversionDataSuccess(mapOf("af_status" to "Organic", "media_source" to "ignored"))
        assertNull(PrefsUtils.getStringPref("media_source", null))
        assertTrue(UnchangingPrefsUtils.getPrefs().getBoolean("referral_code_appsflyer_set", false))

        listener.onConversionDataSuccess(
            mapOf("af_status" to "Non-organic", "media_source" to "ads", "campaign" to "spring", "af_sub1" to "FIRST")
        )
        // A later organic result carrying another code must leave the first code and the
        // non-organic source and campaign as they were.
        listener.onConversionDataSuccess(mapOf("af_status" to "Organic", "af_sub1" to "SECOND"))

        assertEquals("ads", PrefsUtils.getStringPref("media_source", null))
        assertEquals("spring", PrefsUtils.getStringPref("campaign", null))
        assertEquals("FIRST", UnchangingPrefsUtils.getPrefs().getString("referral_code_appsflyer", null))
    }
}
