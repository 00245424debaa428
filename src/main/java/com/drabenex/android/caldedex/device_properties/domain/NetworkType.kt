/*
 * Transport kinds NetworkInfoProperties reports; NONE also covers any unrecognised transport.
 */
package com.drabenex.android.caldedex.device_properties.domain

enum class NetworkType {
    WIFI,
    CELLULAR,
    ETHERNET,
    NONE,
}
