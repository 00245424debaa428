/*
 * Pairs one session's stats report with the purchases report that belongs to it.
 */
package com.drabenex.caldedex.core.domain.segmentation.stats

import com.drabenex.caldedex.core.domain.segmentation.purchases.PurchasesReport
import com.drabenex.caldedex.core.domain.segmentation.stats.repository.SessionStatsReport

internal class SessionPurchasesReport(
    val sessionReport: SessionStatsReport,
    val purchasesReport: PurchasesReport
)
