package com.drabenex.caldedex.consent.domain

fun interface TcConsentChecker {
    /** Whether the TC string grants consent to the vendor; null when there is no TC string. */
    fun hasTcConsent(vendorId: Int): Boolean?
}
