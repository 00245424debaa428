/*
 * Sends Firebase Analytics events. logAdImpression packs an ad's network, format and revenue into
 * a Bundle and passes it to logEvent2, which logs any named event through the FirebaseAnalytics
 * instance for the context.
 */
package com.galvibex.android.app.utility

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs analytics events to Firebase.
 */
object FirebaseAnalyticsUtils {

    @JvmStatic
    fun logAdImpression(context: Context, adNetwork: String?, adUnit: String, value: Float) {
        val bundle = Bundle().apply {
            // The platform label and USD currency are fixed, and the Float revenue is widened to
            // Double for the value parameter.
            putString("ad_platform", "X3M")
            putString("ad_source", adNetwork)
            putString("ad_format", adUnit)
            putString("currency", "USD")
            putDouble("value", value.toDouble())
        }
        logEvent2(context, "ad_impression", bundle)
    }

    @JvmStatic
    fun logEvent2(context: Context, name: String, bundle: Bundle) {
        // getInstance returns the shared instance, so fetching it per event creates nothing new.
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle)
    }
}
