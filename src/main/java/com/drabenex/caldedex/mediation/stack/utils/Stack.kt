/*
 * Pushes consent choices into BidMachine, first converting the core consent configuration into the
 * stack Consent. Each null field leaves its BidMachine setting untouched.
 */
package com.drabenex.caldedex.mediation.stack.utils

import com.drabenex.caldedex.core.domain.consent.ConsentConfiguration
import com.drabenex.caldedex.mediation.stack.entities.Consent
import io.bidmachine.BidMachine

object Stack {

    internal fun applyConsent(consentConfiguration: ConsentConfiguration) {
        applyToBidMachine(consentConfiguration.toStackConsent())
    }

    internal fun applyToBidMachine(consent: Consent) {
        // The GDPR subject flag is set only when consent itself is known, and only the exact value
        // "eea" marks the user as subject.
        consent.hasUserConsent?.let { hasUserConsent ->
            consent.economicArea?.let { eu -> BidMachine.setSubjectToGDPR(eu == "eea") }
            BidMachine.setConsentConfig(hasUserConsent, null)
        }
        consent.doNotSell?.let { doNotSell ->
            BidMachine.setUSPrivacyString(if (doNotSell) "1-Y-" else "1-N-")
        }
        consent.isChildDirected?.let { isChildDirected ->
            BidMachine.setCoppa(isChildDirected)
        }
    }
}
