/*
 * Holds, for each ad format, a list of event names that Gson reads from short JSON keys, and
 * converts them into a TrackingSampling. equals, hashCode and toString work on the four lists, so
 * instances compare and print by value.
 */
package com.drabenex.caldedex.core.infrastructure.dto

import com.drabenex.caldedex.core.domain.tracking.TrackingEvent2
import com.drabenex.caldedex.core.domain.tracking.TrackingSampling
import com.google.gson.annotations.SerializedName

internal class EventsSamplingDto {
    /**
     * Gson sets these fields by reflection; a key missing from the JSON leaves its list null.
     */
    @SerializedName("ban")
    private var banner: List<String>? = null

    @SerializedName("itt")
    private var interstitial: List<String>? = null

    @SerializedName("rew")
    private var rewarded: List<String>? = null

    @SerializedName("apo")
    private var appOpen: List<String>? = null

    /**
     * Each name goes through TrackingEvent2.fromString, and names it maps to null are dropped. A
     * format with no list stays null rather than empty, so ["x", "unknown"] keeps only the
     * recognised event.
     */
    fun toDomain(): TrackingSampling = TrackingSampling(
        banner?.mapNotNull { TrackingEvent2.fromString(it) },
        interstitial?.mapNotNull { TrackingEvent2.fromString(it) },
        rewarded?.mapNotNull { TrackingEvent2.fromString(it) },
        appOpen?.mapNotNull { TrackingEvent2.fromString(it) },
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventsSamplingDto) return false
        if (banner != other.banner) return false
        if (interstitial != other.interstitial) return false
        if (rewarded != other.rewarded) return false
        if (appOpen != other.appOpen) return false
        return true
    }

    /**
     * Combines the four list hashes with multiplier 31, counting a null list as 0, matching equals
     * so equal DTOs hash alike.
     */
    override fun hashCode(): Int {
        var result = banner?.hashCode() ?: 0
        result = 31 * result + (interstitial?.hashCode() ?: 0)
        result = 31 * result + (rewarded?.hashCode() ?: 0)
        result = 31 * result + (appOpen?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("EventsSamplingDTO(")
            append("banner=").append(banner)
            append(", interstitial=").append(interstitial)
            append(", rewarded=").append(rewarded)
            append(", appOpen=").append(appOpen)
            append(')')
        }
    }
}
