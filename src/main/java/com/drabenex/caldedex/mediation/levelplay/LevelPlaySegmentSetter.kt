/*
 * Builds a LevelPlaySegment from user custom properties and hands it to LevelPlay only when its
 * data differs from the last applied set. Known keys must carry their exact type, and any other
 * key is kept only when its value is a String.
 */
package com.drabenex.caldedex.mediation.levelplay

import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.segment.LevelPlaySegment

object LevelPlaySegmentSetter {

    /**
     * Shared across calls; holds the segment data last sent, so an identical later call returns
     * early.
     */
    var lastSegments = arrayListOf<Pair<String, String>>()

    fun applySegments(customProperties: Map<String, Any?>) {
        val segment = LevelPlaySegment()

        for ((k, v) in customProperties) {
            when (k) {
                "iap_total" -> {
                    if (v is Double) {
                        segment.iapTotal = v
                    }
                }
                "paying" -> {
                    if (v is Boolean) {
                        segment.isPaying = v
                    }
                }
                "level" -> {
                    // Only Int is accepted, so a Long or Double level such as 5L is skipped.
                    if (v is Int) {
                        segment.level = v
                    }
                }
                "segment_name" -> {
                    if (v is String) {
                        segment.segmentName = v
                    }
                }
                else -> if (v is String) {
                    segment.setCustom(k, v)
                }
            }
        }

        val segmentData = segment.getSegmentData()
        // Unchanged data skips both setSegment and the logging below.
        if (segmentData == lastSegments) return

        LevelPlay.setSegment(segment)
        CaldeDexLogger.info(Category.levelPlayCategory) { "Segment set: $segmentData" }

        // Repeats the same key and type selection as above to count the usable values for the
        // check below.
        val filtered = arrayListOf<Pair<String, String>>()
        for ((k, v) in customProperties) {
            when (k) {
                "iap_total" -> {
                    if (v is Double) {
                        filtered.add(k to v.toString())
                    }
                }
                "paying" -> {
                    if (v is Boolean) {
                        filtered.add(k to v.toString())
                    }
                }
                "level" -> {
                    if (v is Int) {
                        filtered.add(k to v.toString())
                    }
                }
                "segment_name" -> {
                    if (v is String) {
                        filtered.add(k to v)
                    }
                }
                else -> if (v is String) {
                    filtered.add(k to v)
                }
            }
        }

        // More usable values were provided than the segment ended up holding
        if (filtered.size > segmentData.size) {
            CaldeDexLogger.debug(Category.levelPlayCategory) { "Not all segment values were applied: $filtered" }
        }

        // Updated only after setSegment has run.
        lastSegments = segmentData
    }
}
