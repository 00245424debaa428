package com.drabenex.caldedex.mediation.unity

class SingleInit {
    /**
     * Null until the first successful initialization sets it; later ones keep it.
     */
    internal var initParams: UnityInitParams? = null

    fun setInitParamsIfNotExits(params: UnityInitParams) {
        if (initParams == null) initParams = params
    }
}
