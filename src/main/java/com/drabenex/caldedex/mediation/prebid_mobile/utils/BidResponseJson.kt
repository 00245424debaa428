/*
 * Declares an empty class with no fields or behavior.
 */
package com.drabenex.caldedex.mediation.prebid_mobile.utils

@Suppress("unused")
class BidResponseJson
