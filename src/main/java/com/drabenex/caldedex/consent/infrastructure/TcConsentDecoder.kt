/*
 * Answers vendor consent from the decoded TC string held in tcString, which ConsentUpdateListener
 * sets.
 */
package com.drabenex.caldedex.consent.infrastructure

import com.drabenex.caldedex.consent.consent
import com.drabenex.caldedex.consent.domain.TcConsentChecker
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.iabtcf.decoder.TCString
import com.iabtcf.exceptions.TCStringDecodeException

/**
 * Reads consent from the decoded TC string.
 */
internal class TcConsentDecoder : TcConsentChecker {
    var tcString: TCString? = null

    /**
     * Returns null when no TC string is decoded or when reading vendor consent throws
     * TCStringDecodeException. Otherwise it returns whether the vendor id is in the vendor consent
     * set.
     */
    override fun hasTcConsent(vendorId: Int): Boolean? {
        return try {
            tcString?.vendorConsent?.contains(vendorId)
        } catch (e: TCStringDecodeException) {
            CaldeDexLogger.error(Category.consent) { "Error reading TCString: ${e.message}" }
            null
        }
    }
}
