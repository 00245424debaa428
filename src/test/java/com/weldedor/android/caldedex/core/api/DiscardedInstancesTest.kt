package com.weldedor.android.caldedex.core.api

import android.app.Activity
import android.app.Application
import com.drabenex.caldedex.core.api.entities.InitSettings
import com.galvibex.android.app.StandInBackend.awaitMain
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.AdServer
import standin.server.StandInServer

/**
 * Job 121 with the server's instance caching on: the instances of a load that filled are reported as discarded, at
 * the eCPM that won, with the next waterfall request the SDK sends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscardedInstancesTest {

    @Test
    fun aFilledLoadsInstancesGoAsDiscardedWithTheNextWaterfallRequest() {
        System.setProperty("caldedex.baseUrl", StandInServer.start().trimEnd('/'))
        AdServer.reset()
        AdServer.registerApp(
            APP_KEY,
            "nofill-high=" + NoFillNetwork::class.java.name + "@9",
            "nofill-mid=" + NoFillNetwork::class.java.name + "@5",
            "filling=" + FillingNetwork::class.java.name + "@1.5",
        )
        AdServer.setToggle("instanceCaching", true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var started = false
        CaldeDexAds.startWith(activity, APP_KEY, InitSettings(test = true)) { started = true }
        awaitMain { started }
        // Both fill from their next waterfall, the first page's two networks failing.
        CaldeDexAds.interstitial.load("first")
        awaitMain { CaldeDexAds.interstitial.isReady("first") }
        CaldeDexAds.interstitial.load("second")
        awaitMain { CaldeDexAds.interstitial.isReady("second") }

        val discarded = JsonParser.parseString(AdServer.lastNextWaterfallRequest()).asJsonObject.getAsJsonArray("discardedCachedInstances")
        val ids = discarded.map { it.asJsonObject.get("instanceId").asString }
        assertTrue(ids.containsAll(listOf("first:nofill-high", "first:nofill-mid")))
        assertTrue(ids.none { it.startsWith("second:") })
        assertEquals(setOf(1.5F), discarded.map { it.asJsonObject.get("ecpm").asFloat }.toSet())
        // Reported ones go: the next request carries the second load's, not the first's again.
        CaldeDexAds.interstitial.load("third")
        awaitMain { CaldeDexAds.interstitial.isReady("third") }
        val next = JsonParser.parseString(AdServer.lastNextWaterfallRequest()).asJsonObject.getAsJsonArray("discardedCachedInstances")
            .map { it.asJsonObject.get("instanceId").asString }
        assertTrue(next.containsAll(listOf("second:nofill-high", "second:nofill-mid")))
        assertTrue(next.none { it.startsWith("first:") })
    }

    private companion object {
        const val APP_KEY = "discarded-instances-app"
    }
}
