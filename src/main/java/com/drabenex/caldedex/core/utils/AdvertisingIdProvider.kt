package com.drabenex.caldedex.core.utils

import android.app.Application
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.logging.Category
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the advertising id from Google Play services; null when the user limited ad tracking or
 * Play services are missing.
 */
class AdvertisingIdProvider {
    suspend fun getAdvertisingId(application: Application): String? = withContext(Dispatchers.IO) {
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(application).takeUnless { it.isLimitAdTrackingEnabled }?.id
        } catch (e: Exception) {
            CaldeDexLogger.debug(Category("ADVERTISING-ID")) { "Advertising id not available: ${e.message}" }
            null
        }
    }
}
