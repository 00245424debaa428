package com.drabenex.android.caldedex.device_properties

import com.drabenex.android.caldedex.device_properties.domain.DeviceProperty
import com.drabenex.android.caldedex.device_properties.domain.toLowerName

// Device properties helpers
internal fun LinkedHashMap<String, Any?>.getPropertyOrDefault(key: DeviceProperty, default: Any?): Any? =
    if (containsKey(key.toLowerName())) this[key.toLowerName()] else default
