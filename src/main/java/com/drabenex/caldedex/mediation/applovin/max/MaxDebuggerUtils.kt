package com.drabenex.caldedex.mediation.applovin.max

import android.content.Context
import com.applovin.sdk.AppLovinSdk

/** Opens AppLovin's mediation debugger; the debugging suite's MAX testing tool calls it by reflection. */
fun openMediationDebugger(context: Context) {
    AppLovinSdk.getInstance(context).showMediationDebugger()
}
