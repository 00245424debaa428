package com.drabenex.caldedex.core.domain.tracking

import java.util.Locale

/**
 * Events of an ad's life that the SDK uploads; the server names them in lower case.
 */
enum class TrackingEvent2 {
    LOAD_REQUEST,
    LOADED,
    LOAD_FAILED,
    SHOW,
    IMPRESSION,
    CLICK,
    DISMISS,
    REWARD;

    val key: String get() = name.lowercase(Locale.US)

    companion object {
        fun fromString(value: String): TrackingEvent2? = entries.firstOrNull { it.key == value.lowercase(Locale.US) }
    }
}
