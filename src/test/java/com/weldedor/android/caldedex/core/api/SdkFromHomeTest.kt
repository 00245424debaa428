package com.weldedor.android.caldedex.core.api

import com.drabenex.caldedex.core.di.DiContainer
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.StandInBackend
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.AdServer

/** The SDK as the app starts it: Home's ad helpers start it for the signed-up player. */
@RunWith(RobolectricTestRunner::class)
class SdkFromHomeTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = StandInBackend.startWithAds()
    }

    // Jobs 112-114: the SDK's init carries the player's id and the consent the app gives, and keeps them
    @Test
    fun homeStartsTheSdkWithThePlayersIdAndConsent() {
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        val player = StandInBackend.signUp(host.apiService, "sdk-player")
        PlayTab.home(host)
        StandInBackend.awaitMain { DiContainer.networks["filling"] != null }

        val init = JsonParser.parseString(AdServer.lastInitRequest()).asJsonObject
        assertEquals(player.id.toString(), init.get("userId").asString)
        assertTrue(init.getAsJsonObject("consent").get("hasUserConsent").asBoolean)
        assertEquals(player.id.toString(), CaldeDexAds.getUserProperties().userId)
        assertEquals(true, CaldeDexAds.getConsentInformation().hasUserConsent)
    }
}
