package com.weldedor.android.caldedex.core.api

/**
 * The stand-in networks' adapter version, where some adapters give theirs and the integration
 * report reads it (a package's BuildConfig.ADAPTER_VERSION).
 */
object BuildConfig {
    const val ADAPTER_VERSION = "4.2.0"
}
