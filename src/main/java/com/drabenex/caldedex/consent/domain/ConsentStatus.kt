package com.drabenex.caldedex.consent.domain

/**
 * Read-only view of the stored consent. A null answer means unknown; gdprApplies is -1 when
 * unknown.
 */
interface ConsentStatus : TcConsentChecker {
    fun getTcString(): String?

    fun hasAdditionalConsent(providerId: Int): Boolean?

    fun getGdprApplies(): Int

    fun getAddtlConsent(): String?

    fun getUsPrivacy(): String?
}
