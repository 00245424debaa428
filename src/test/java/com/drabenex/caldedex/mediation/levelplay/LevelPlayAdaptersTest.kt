package com.drabenex.caldedex.mediation.levelplay

import android.app.Activity
import android.app.Application
import com.drabenex.caldedex.core.api.entities.InitResult
import com.drabenex.caldedex.mediation.AdsThroughStandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * LevelPlay is served and runs for real; with no LevelPlay server here it fails, and the
 * waterfall goes on to the next network.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LevelPlayAdaptersTest {

    @Test
    fun rewardedComesFromTheNextNetworkWhenLevelPlayFails() {
        AdsThroughStandIns.serve(
            "levelplay-app",
            AdsThroughStandIns.Served(
                "levelplay", CaldeDexLevelPlayMediation::class.java.name, 9F,
                "{\"app_key\":\"1f2e3d4c\"}", "{\"adunit_id\":\"levelplay-unit\"}",
            ),
            AdsThroughStandIns.pangle,
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(AdsThroughStandIns.start(activity, "levelplay-app") is InitResult.Success)

        val events = AdsThroughStandIns.playRewarded("rewarded-levelplay", activity) { ShadowDialog.getLatestDialog()?.apply { dismiss() } != null }

        // The real SDK ran and failed, with no LevelPlay server to answer it.
        assertTrue(ShadowLog.getLogsForTag("CaldeDex-NW-LEVELPLAY").any { "failed to initialize" in it.msg })
        assertEquals(listOf("loaded:pangle", "showed", "reward", "dismissed"), events)
    }
}
