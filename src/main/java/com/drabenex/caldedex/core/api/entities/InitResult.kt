package com.drabenex.caldedex.core.api.entities

/**
 * Outcome of CaldeDexAds.startWith.
 */
sealed class InitResult {
    /** The server accepted the app key and opened the session. */
    data class Success(val sessionId: String) : InitResult()

    sealed class Error : InitResult() {
        /** startWith was called again with another app key. */
        object ReInit : Error()

        /** The init request failed: unknown app key, server error or no connection. */
        object RequestFailed : Error()
    }
}
