package com.drabenex.caldedex.core.domain.initialization

/**
 * Told when the server opens a new session, which invalidates what was kept for the old one.
 */
interface SessionChangeObserver {
    fun onSessionChanged()
}
