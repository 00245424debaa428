package com.drabenex.caldedex.mediation.velvato.domain.contract

/**
 * An ad type's per-placement listener registry, as a bidder adapter holds it.
 */
internal interface AdManagerContract
