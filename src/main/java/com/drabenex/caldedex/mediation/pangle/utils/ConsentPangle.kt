/*
 * Passes consent to the Pangle SDK configuration: the stored vendor id is checked through
 * ConsentUtils, and that result and the doNotSell flag each set a PAGConfig value only when known.
 */
package com.drabenex.caldedex.mediation.pangle.utils

import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.pangle.entities.Consent
import com.weldedor.android.caldedex.core.api.ConsentUtils

internal object ConsentPangle {

    fun getConsentStatus(): Boolean? {
        var result: Boolean? = null
        val logMessage = "Setting setHasUserConsent of vendorId:"
        val message = StringBuilder(logMessage)
        // With no stored vendor id the result stays null, and only the bare prefix is logged to
        // both categories.
        Consent.acVendorId?.let { vendorId ->
            message.append(" $vendorId")
            result = ConsentUtils.hasAcConsent(vendorId)
            message.append(" with value: $result")
        }
        message.toString().also {
            CaldeDexLogger.debug(Category.category) { it }
            CaldeDexLogger.debug(Category.c2sCategory) { it }
        }

        return result
    }

    fun applyConsent(consent: Consent) {
        // A null status leaves the GDPR setting untouched; true maps to 1, false to 0.
        getConsentStatus()?.apply {
            PAGConfig.setGDPRConsent(if (this) 1 else 0)
        }
        // doNotSell = true is passed to Pangle as 0
        consent.doNotSell?.apply {
            PAGConfig.setPAConsent(if (this) 0 else 1)
        }
    }
}
