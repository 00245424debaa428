package com.drabenex.caldedex.core.domain.segmentation.stats

import com.drabenex.caldedex.core.domain.segmentation.purchases.PurchasesReport

/**
 * Pairs a session report with a purchases report.
 */
internal class SessionPurchasesReport(
    val sessionReport: SessionReport,
    val purchasesReport: PurchasesReport
)
