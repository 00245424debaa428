package com.drabenex.caldedex.mediation.ogury

internal class SingleInit {
    /**
     * Null until assigned, and readers must handle the unset case.
     */
    var initParams: OguryInitParams? = null
}
