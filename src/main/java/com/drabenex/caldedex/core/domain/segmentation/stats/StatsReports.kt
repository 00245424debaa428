/*
 * Holds SessionPurchasesReport values, each keyed by an Int.
 */
package com.drabenex.caldedex.core.domain.segmentation.stats

internal class StatsReports(
    val reports: Map<Int, SessionPurchasesReport>
)
