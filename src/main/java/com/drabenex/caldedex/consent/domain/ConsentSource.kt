package com.drabenex.caldedex.consent.domain

/**
 * Where consent values come from (the CMP's shared preferences).
 */
interface ConsentSource
