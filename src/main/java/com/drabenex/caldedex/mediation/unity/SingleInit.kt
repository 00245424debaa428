package com.drabenex.caldedex.mediation.unity

class SingleInit {
    /**
     * Null until assigned from outside; this class never sets it itself.
     */
    internal var initParams: UnityInitParams? = null
}
