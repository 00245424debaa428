package com.drabenex.caldedex.core.infrastructure.dto

/**
 * Body of POST caldedex/waterfall/next: the outcome of a waterfall whose instances all failed, so
 * the server can answer the next one.
 */
internal data class ApiResponseDto(
    val requestId: String,
    val appKey: String,
    val sessionId: String,
    val placementId: String,
    val adType: String,
    val failedInstances: List<String>,
)
