package com.drabenex.caldedex.consent

import com.drabenex.caldedex.consent.domain.ConsentStatus
import com.drabenex.caldedex.core.domain.consent.CmpEnrichedConsentRepository
import com.drabenex.caldedex.core.utils.CaldeDexToggles

/**
 * ConsentResolver
 *
 * Answers consent queries from the [ConsentStore]. When no TC string is stored and the
 * corresponding toggle is enabled, the answer comes from the CMP enriched consent instead:
 * - consent queries return the user's stored consent
 * - gdprApplies is derived from the region ("eea" → 1, other → 0, unknown → -1)
 */
class ConsentResolver(
    private val consentResolver: ConsentStore,
    private val cmpEnrichedConsentRepository: CmpEnrichedConsentRepository
) : ConsentStatus {

    override fun hasTcConsent(vendorId: Int): Boolean? {
        // The fallback is used only when no TC string is stored. Once a TC string exists, the
        // decoder answers.
        val inFallback = consentResolver.tcString.get() == null
        return if (allowsFallback(inFallback)) {
            // vendorId is ignored here, so every vendor gets the same user-wide answer.
            val hasUserConsent = cmpEnrichedConsentRepository.getEnrichedConsent().userConsent.hasUserConsent
            hasUserConsent
        } else {
            consentResolver.tcDecoder.hasTcConsent(vendorId)
        }
    }

    override fun getTcString(): String? = consentResolver.tcString.get()

    override fun hasAdditionalConsent(providerId: Int): Boolean? {
        // This is the same condition as hasTcConsent, written inline.
        return if (allowsFallback() && consentResolver.tcString.get() == null ) {
            val hasUserConsent = cmpEnrichedConsentRepository.getEnrichedConsent().userConsent.hasUserConsent
            hasUserConsent
        } else {
            consentResolver.acDecoder.hasConsentFor(providerId)
        }
    }

    override fun getGdprApplies(): Int {
        // This toggle is separate from hasConsentByHasUserConsentEnabled. For example, region
        // "eea" gives 1, any other region gives 0, and null gives -1.
        return if (CaldeDexToggles.gdprAppliesByEconomicAreaEnabled && consentResolver.tcString.get() == null) {
            val region = cmpEnrichedConsentRepository.getEnrichedConsent().region
            if (region != null) {
                if (region == "eea") 1 else 0
            } else -1
        } else {
            consentResolver.gdprApplies.get()
        }
    }

    override fun getAddtlConsent(): String? = consentResolver.addtlConsent.get()

    override fun getUsPrivacy(): String? = consentResolver.usPrivacy.get()

    /**
     * The default true leaves the toggle alone to decide. hasTcConsent passes in its
     * missing-TC-string check.
     */
    private fun allowsFallback(isFallbackEnabled: Boolean = true) = CaldeDexToggles.hasConsentByHasUserConsentEnabled && isFallbackEnabled
}
