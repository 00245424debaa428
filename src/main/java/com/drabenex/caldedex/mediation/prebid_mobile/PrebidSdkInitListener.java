/*
 * Bridges the Prebid SDK's initialization callback into the network's initialize step. It keeps
 * the continuation, the network and a key, and when the SDK reports completion it forwards all
 * three, with the reported status, to the handler in
 * CaldeDexPrebidMobileMediationNetwork$initialize$2. The stored fields are used only there.
 */
package com.drabenex.caldedex.mediation.prebid_mobile;

import com.drabenex.caldedex.core.utils.SafeContinuation;

import org.prebid.mobile.api.data.InitializationStatus;
import org.prebid.mobile.rendering.listeners.SdkInitializationListener;

public final class PrebidSdkInitListener implements SdkInitializationListener {
    public final SafeContinuation continuation;
    public final CaldeDexPrebidMobileMediationNetwork network;
    public final String key;

    public PrebidSdkInitListener(SafeContinuation safeContinuation, CaldeDexPrebidMobileMediationNetwork caldeDexPrebidMobileMediationNetwork, String str) {
        this.continuation = safeContinuation;
        this.network = caldeDexPrebidMobileMediationNetwork;
        this.key = str;
    }

    @Override // org.prebid.mobile.rendering.listeners.SdkInitializationListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        CaldeDexPrebidMobileMediationNetwork$initialize$2.invokeSuspend$lambda0(this.continuation, this.network, this.key, initializationStatus);
    }
}
