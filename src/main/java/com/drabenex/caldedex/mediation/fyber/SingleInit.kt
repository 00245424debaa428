package com.drabenex.caldedex.mediation.fyber

internal class SingleInit {
    /**
     * The params of the last SDK start; null until the first one.
     */
    var initParams: FyberInitParams? = null

    /**
     * Keeps the params for the later re-initialization check and starts the SDK with them.
     */
    fun initialize(initParams: FyberInitParams, initializer: FyberSdkInitializer) {
        this.initParams = initParams
        initializer()
    }
}
