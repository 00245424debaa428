package com.weldedor.android.caldedex.core.api

import android.content.Context
import com.drabenex.caldedex.core.di.DiContainer
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.StandInBackend
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import standin.server.AdServer

/** The SDK as the app starts it: Home's ad helpers start it for the signed-up player. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SdkFromHomeTest.AdvertisingId::class], instrumentedPackages = ["com.google.android.gms.ads.identifier"])
class SdkFromHomeTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = StandInBackend.start()

        const val AD_ID = "38400000-8cf0-11bd-b23e-10b96e40000d"
    }

    /** Play services' advertising id, as a device where ad tracking is not limited gives it. */
    @Implements(AdvertisingIdClient::class)
    class AdvertisingId {
        companion object {
            @JvmStatic
            @Implementation
            fun getAdvertisingIdInfo(context: Context) = AdvertisingIdClient.Info(AD_ID, false)
        }
    }

    // Jobs 112-114, 123: the SDK's init carries the player's id, the consent the app gives and the
    // device's advertising id, and keeps the first two
    @Test
    fun homeStartsTheSdkWithThePlayersIdAndConsent() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        val player = StandInBackend.signUp(host.apiService, "sdk-player")
        PlayTab.home(host)
        StandInBackend.awaitMain { DiContainer.networks["unity"] != null }

        val init = JsonParser.parseString(AdServer.lastInitRequest()).asJsonObject
        assertEquals(player.id.toString(), init.get("userId").asString)
        assertTrue(init.getAsJsonObject("consent").get("hasUserConsent").asBoolean)
        assertEquals(AD_ID, init.getAsJsonObject("device").get("ads_ifa")?.asString)
        assertEquals(player.id.toString(), CaldeDexAds.getUserProperties().userId)
        assertEquals(true, CaldeDexAds.getConsentInformation().hasUserConsent)
    }
}
