package com.galvibex.android.app.model

/**
 * One row of the claiming list: what it is (type) and the item it claims.
 */
class ClaimingData(var type: Type) {
    var activity: Activity? = null
    var raffle: Raffle? = null
    /** 1-based position of the raffle among the listed raffles. */
    var raffleNum: Int? = null
    var lotto: Lotto? = null

    enum class Type {
        RAFFLE,
        TOURNAMENTS,
        LOTTO,
        ACTIVITY
    }
}
