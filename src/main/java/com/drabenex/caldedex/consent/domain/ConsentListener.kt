package com.drabenex.caldedex.consent.domain

/**
 * Told of every change of the stored consent values.
 */
interface ConsentListener {
    fun setTcString(tcString: String?)

    fun setAddtlConsent(addtlConsent: String?)

    fun setGdprApplies(gdprApplies: Int)

    fun setUsPrivacy(usPrivacy: String?)
}
