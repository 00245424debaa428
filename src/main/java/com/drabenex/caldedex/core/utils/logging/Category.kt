package com.drabenex.caldedex.core.utils.logging

/**
 * Tag of a log line. Each area names its own category; the shared ones of the core sit in the
 * companion, and areas add theirs as extensions on the companion.
 */
data class Category(val tag: String) {

    companion object {
        val cache = Category("CACHE")
        val debuggingSuite = Category("DEBUGGING-SUITE")
        val banner = Category("BANNER")
        val purchasesRepository = Category("PURCHASES")
        val sessionStats = Category("SESSION-STATS")
        val segmentationStats = Category("SEGMENTATION-STATS")
        val waterfallCache = Category("WATERFALL-CACHE")
        val waterfall = Category("WATERFALL")
        val events = Category("EVENTS")
    }
}
