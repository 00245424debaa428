/*
 * Turns a raw error text into a PBMError by offering it to a fixed list of processors, falling
 * back to a generic error built from the text.
 */
package com.drabenex.caldedex.mediation.prebid_mobile.utils

import com.drabenex.caldedex.mediation.prebid_mobile.domain.error.ErrorInternalGeneric
import com.drabenex.caldedex.mediation.prebid_mobile.domain.error.ErrorInternalPlayer
import com.drabenex.caldedex.mediation.prebid_mobile.domain.error.ErrorInternalResponse
import com.drabenex.caldedex.mediation.prebid_mobile.domain.error.ErrorInternalVast
import com.drabenex.caldedex.mediation.prebid_mobile.domain.error.ErrorInternalVideo
import com.drabenex.caldedex.mediation.prebid_mobile.domain.error.PBMError

internal object PBMErrorParser {

    /**
     * List order sets priority, because the first result in list order wins; ErrorInternalGeneric
     * is tried last.
     */
    private val errorProcessors = lazy {
        listOf(
            ErrorInternalVideo(),
            ErrorInternalVast(),
            ErrorInternalResponse(),
            ErrorInternalPlayer(),
            ErrorInternalGeneric()
        )
    }

    @Suppress("detekt.MagicNumber")
    internal fun parse(
        cause: String?
    ): PBMError {

        // Every processor runs even after one matches, and a null cause skips them all, leaving an
        // empty list.
        errorProcessors.value
            .mapNotNull { processor ->
                cause?.let { processor.process(it) }
            }.takeIf { processors ->
                processors.isNotEmpty()
            }?.run {
                return first()
            }

        // Example: "Failed to load the ad due to timeout" gives failed_to_load_the_ad_due. A null
        // cause gives unknown with a null message.
        return PBMError(
            code = 100199,
            name = cause?.lowercase()?.split(" ")?.take(6)?.joinToString("_") ?: "unknown",
            message = cause
        )
    }
}
