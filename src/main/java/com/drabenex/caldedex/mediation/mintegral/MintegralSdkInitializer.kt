/*
 * Starts Mintegral SDK setup as a function that takes a SafeContinuation. It wraps the
 * continuation in a CallbackDispatcher, hands the context to the network's token provider cache,
 * and builds the SDK configuration map from the app id and key. It then runs initMintegral on an
 * IO coroutine, passing it the callback.
 */
package com.drabenex.caldedex.mediation.mintegral

import android.content.Context
import app.callbacks.CallbackDispatcher
import com.drabenex.caldedex.core.utils.SafeContinuation
import com.mbridge.msdk.out.MBridgeSDKFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MintegralSdkInitializer(
    private val network: CaldeDexMintegralMediationNetwork,
    private val initParams: MintegralInitParams,
    private val context: Context,
) : (SafeContinuation<InitializationResult>) -> Unit {
    override fun invoke(continuation: SafeContinuation<InitializationResult>) {
        val callback = CallbackDispatcher(continuation)

        network.tokenProviderCache.context = context

        val sdk = MBridgeSDKFactory.getMBridgeSDK()
        val map = sdk.getMBConfigurationMap(initParams.appId, initParams.appKey)

        // invoke returns without waiting for initMintegral. The launch uses a new scope that
        // nothing here keeps or cancels.
        CoroutineScope(Dispatchers.IO).launch {
            initMintegral(network, context, sdk, initParams, map, callback)
        }
    }
}
