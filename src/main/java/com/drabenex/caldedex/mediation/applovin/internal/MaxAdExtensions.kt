package com.drabenex.caldedex.mediation.applovin.internal

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.mediation.applovin.AppLovinAdapterParams
import com.google.android.gms.ads.identifier.AdvertisingIdClient

internal val Category.Companion.maxCategory: Category get() = LogTags.MAX_CATEGORY

internal val Category.Companion.maxPobCategory: Category get() = LogTags.MAX_POB_CATEGORY

/** The eCPM of the ad: MAX reports the revenue of one impression. */
internal fun MaxAd.getPrice(): Float = (revenue * 1000).toFloat()

internal fun MaxAd.getVerboseInfo(): String =
    "network: $networkName, creativeId: $creativeId, placement: $placement, revenue: $revenue ($revenuePrecision)"

internal fun MaxError.getVerboseInfo(): String =
    "code: $code, message: $message, network error: $mediatedNetworkErrorCode $mediatedNetworkErrorMessage"

/** Settings that must be in place before the SDK starts: the MAX adapters to switch off. */
internal fun applySdkSettings(context: Context, params: AppLovinAdapterParams) {
    MediationAdapterInitializer.initializeAdapters(context, params)
}

/** Blocking; called off the main thread. */
internal fun fetchAdvertisingId(context: Context): String =
    AdvertisingIdClient.getAdvertisingIdInfo(context).id.orEmpty()
