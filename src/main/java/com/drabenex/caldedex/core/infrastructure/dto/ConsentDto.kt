/*
 * Builds the consent payload by copying the app's three flags from ConsentInformation and reading
 * gdprApplies, the TC string and the US privacy string from ConsentStatus. gdprApplies is a
 * non-null Int, not a Boolean.
 */
package com.drabenex.caldedex.core.infrastructure.dto

import com.drabenex.caldedex.core.api.entities.ConsentInformation
import com.drabenex.caldedex.consent.domain.ConsentStatus

/**
 * Consent as sent to the server: what the app set and what the CMP stored.
 */
internal data class ConsentDto(
    val hasUserConsent: Boolean?,
    val isChildDirected: Boolean?,
    val doNotSell: Boolean?,
    val gdprApplies: Int,
    val tcString: String?,
    val usPrivacy: String?,
) {
    companion object {
        /**
         * Unpacks the Pair into the two-argument form; its types fix the order as information
         * first, status second.
         */
        fun from(consent: Pair<ConsentInformation, ConsentStatus>) = from(consent.first, consent.second)

        fun from(consent: ConsentInformation, status: ConsentStatus) = ConsentDto(
            hasUserConsent = consent.hasUserConsent,
            isChildDirected = consent.isChildDirected,
            doNotSell = consent.doNotSell,
            gdprApplies = status.getGdprApplies(),
            tcString = status.getTcString(),
            usPrivacy = status.getUsPrivacy(),
        )
    }
}
