/*
 * Converts between LevelPlay SDK types and the mediation core types. Revenue becomes an eCPM,
 * impression data becomes AdapterImpressionInfo, and BannerSize becomes LevelPlayAdSize. The test
 * suite is launched at once or deferred to the next start, depending on a toggle.
 */
package com.drabenex.caldedex.mediation.levelplay

import android.app.AlertDialog
import android.content.Context
import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayAdSize
import com.unity3d.mediation.impression.LevelPlayImpressionData

/**
 * Revenue is scaled by 1000, e.g. 0.0025 becomes 2.5.
 */
internal val LevelPlayAdInfo.ecpm : Float get() = (this.getRevenue() * 1000).toFloat()

internal fun openIntegrationTestSuite(context: Context) {
    // When the toggle is off, the flag is persisted and a dialog tells the user to reopen the app.
    if (LevelPlayToggles.testSuiteEnabled) {
        LevelPlay.launchTestSuite(context.applicationContext)
    } else {
        LevelPlayAdapterPrefs.enableTestSuiteForNextRestart(context)

        AlertDialog.Builder(context)
            .setTitle("LevelPlay Test Suite")
            .setMessage("You need to reopen the app to launch the Test Suite.")
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}

internal fun LevelPlayImpressionData.toAdapterImpressionInfo(): AdapterImpressionInfo {
    // The sub-network name goes under "reported_sub_network"; a null network gives an empty map.
    val extrasMap = this.adNetwork?.toExtrasMap() ?: emptyMap()
    // A null revenue gives an eCPM of 0; otherwise it is scaled by 1000 as in ecpm.
    return AdapterImpressionInfo(this.revenue?.toFloat()?.times(1000) ?: 0F, extrasMap)
}

/**
 * A null receiver gives an empty map; otherwise the value is stored under "reported_ecpm".
 */
internal fun Float?.toExtrasMap(): Map<String, Any> {
    return if (this == null) {
        emptyMap()
    } else {
        mapOf("reported_ecpm" to this)
    }
}

private fun String.toExtrasMap(): Map<String, Any> {
    return mapOf("reported_sub_network" to this)
}

internal fun BannerSize.toLevelPlayAdSize(): LevelPlayAdSize =
    when (this) {
        BannerSize.Phone -> LevelPlayAdSize.BANNER
        BannerSize.Tablet -> LevelPlayAdSize.LEADERBOARD
        BannerSize.Mrec -> LevelPlayAdSize.MEDIUM_RECTANGLE
        else -> LevelPlayAdSize.BANNER
    }
