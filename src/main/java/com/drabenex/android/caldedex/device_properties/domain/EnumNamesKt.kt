package com.drabenex.android.caldedex.device_properties.domain

import java.util.Locale

/**
 * EnumNames
 *
 * Functions to convert enums to their lower-case names.
 */
internal fun NetworkType.toLowerName(): String = this.name.lowercase(Locale.US)

/**
 * Locale.US keeps the names identical whatever the device's default locale, such as Turkish.
 */
internal fun DeviceProperty.toLowerName(): String = this.name.lowercase(Locale.US)
