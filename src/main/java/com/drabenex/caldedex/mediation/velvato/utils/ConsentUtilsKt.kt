/*
 * Passes a consent value to the SDK: the first consent ever passed is kept, a US privacy string is
 * set from doNotSell, and the TC consent status for Consent.vendorId is logged. toConsent copies a
 * ConsentConfiguration's three fields into a Consent.
 */
package com.drabenex.caldedex.mediation.velvato.utils

import android.content.Context
import com.drabenex.caldedex.core.domain.consent.ConsentConfiguration
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.velvato.domain.entities.Consent
import com.fyber.fairbid.user.UserInfo
import com.weldedor.android.caldedex.core.api.ConsentUtils

private var lastConsent: Consent? = null

fun applyConsent(consent: Consent, context: Context) {
    // Only the first call stores its consent, and later calls never replace it.
    if (lastConsent == null) lastConsent = consent
    val tcString = ConsentUtils.getTcString()
    if (tcString != null) CaldeDexLogger.debug(Category.velvaToCategory) { "TcString is overridden in the Test suite" }
    consent.doNotSell?.let {
        // True writes "1-Y-" and false writes "1-N-"; a null doNotSell skips this call entirely.
        UserInfo.setIabUsPrivacyString(
            if (it) "1-Y-" else "1-N-",
            context
        )
    }
    Consent.vendorId?.let {
        val result = buildString {
            append("Consent status of vendorId:")
            append(" $it")
            // The value suffix is added only when hasTcConsent returns non-null.
            ConsentUtils.hasTcConsent(it)?.let { result -> append(" with value: $result") }
        }
        CaldeDexLogger.debug(Category.velvaToCategory) { result }
    }
}

fun ConsentConfiguration.toConsent(): Consent {
    return Consent(
        economicArea = economicArea,
        doNotSell = doNotSell,
        isChildDirected = isChildDirected
    )
}
