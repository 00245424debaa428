package com.drabenex.caldedex.mediation.velvato.domain.entities

/**
 * Why a placement is not available to a listener: another listener holds it, or the SDK had none.
 */
enum class Reason {
    ALREADY_USED,
    OTHER,
}
