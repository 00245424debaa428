/*
 * The creative kind of a client-side bid: MRAID or VAST.
 */
package com.drabenex.caldedex.core.domain.initialization.entities

enum class BidType {
    MRAID,
    VAST,
}
