package com.drabenex.android.caldedex.device_properties.domain

import java.util.Locale

/**
 * Properties set from outside the providers, as custom properties.
 */
enum class DevicePropertyKey {
    ADS_IFA,
}

fun propertyName(key: DevicePropertyKey): String = key.name.lowercase(Locale.US)
