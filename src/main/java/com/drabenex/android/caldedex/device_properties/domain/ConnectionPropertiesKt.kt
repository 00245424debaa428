package com.drabenex.android.caldedex.device_properties.domain

import android.annotation.SuppressLint
import java.util.Locale

/**
 * Connection Type to Map
 *
 * From our [ConnectionType] types, this function translates to its map relation.
 *
 * @return a Map<String, String>
 */
@SuppressLint
internal fun ConnectionType.toPropertiesMap() = mapOf(
    DeviceProperty.CONNECTION_TYPE.toLowerName() to this.name.lowercase(Locale.US)
)
