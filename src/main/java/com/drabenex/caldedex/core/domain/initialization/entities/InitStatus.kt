/*
 * The four states of a network's initialization: not attempted, in progress, initialized or
 * failed.
 */
package com.drabenex.caldedex.core.domain.initialization.entities

enum class InitStatus {
    NOT_ATTEMPTED,
    INITIALIZING,
    INITIALIZED,
    FAILED,
}
