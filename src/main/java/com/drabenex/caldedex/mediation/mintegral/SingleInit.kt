/*
 * Holds one nullable MintegralInitParams, null until something assigns it.
 */
package com.drabenex.caldedex.mediation.mintegral

class SingleInit {
    var initParams: MintegralInitParams? = null
}
