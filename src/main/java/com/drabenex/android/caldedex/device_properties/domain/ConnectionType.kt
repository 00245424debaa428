/*
 * The two outcomes NetworkStateProperties turns into its property map.
 */
package com.drabenex.android.caldedex.device_properties.domain

enum class ConnectionType {
    CONNECTED,
    DISCONNECTED,
}
