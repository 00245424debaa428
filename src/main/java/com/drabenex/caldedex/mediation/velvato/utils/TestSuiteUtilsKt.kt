@file:JvmName("TestSuiteUtilsKt")

package com.drabenex.caldedex.mediation.velvato.utils

import android.app.Activity
import com.fyber.FairBid

/** Opens the SDK's test suite over [activity]; the debugging suite's testing tools call it by reflection. */
fun openTestSuite(activity: Activity) {
    FairBid.showTestSuite(activity)
}
