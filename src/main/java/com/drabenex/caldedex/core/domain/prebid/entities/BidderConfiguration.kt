/*
 * The input of interstitial and video bidder creation: the slot and consent, without size.
 */
package com.drabenex.caldedex.core.domain.prebid.entities

import com.drabenex.caldedex.core.domain.consent.ConsentConfiguration
import com.drabenex.caldedex.core.domain.initialization.entities.BidSlot

data class BidderConfiguration(val bidSlot: BidSlot, val consent: ConsentConfiguration)
