package com.drabenex.android.caldedex.device_properties.domain

/**
 * How much a provider tells; the order matters, each level is compared with >=.
 */
enum class InfoLevel {
    UNSET,
    LOW,
    MEDIUM,
    HIGH,
}
