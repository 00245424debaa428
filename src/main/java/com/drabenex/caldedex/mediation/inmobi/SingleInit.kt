/*
 * Mutable holder for the parameters of the last successful SDK initialization.
 */
package com.drabenex.caldedex.mediation.inmobi

class SingleInit {
    var initParams: InMobiInitParams? = null
}
