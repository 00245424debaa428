/*
 * Copies the core consent configuration field for field into the stack Consent, which
 * Stack.applyConsent then hands to BidMachine.
 */
@file:JvmName("StackExtensionsKt")

package com.drabenex.caldedex.mediation.stack.utils

import com.drabenex.caldedex.core.domain.consent.ConsentConfiguration
import com.drabenex.caldedex.mediation.stack.entities.Consent

internal fun ConsentConfiguration.toStackConsent() =
    Consent(
        hasUserConsent = hasUserConsent,
        doNotSell = doNotSell,
        isChildDirected = isChildDirected,
        economicArea = economicArea
    )
