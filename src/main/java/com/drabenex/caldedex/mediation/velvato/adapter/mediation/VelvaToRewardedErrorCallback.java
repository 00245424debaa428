/*
 * Defers one of two rewarded adapter failure messages until invoked. It passes the adapter and a
 * VelvaToResult.Error to a static builder on the adapter's listener: show failure for variant 0
 * and load failure otherwise.
 */
package com.drabenex.caldedex.mediation.velvato.adapter.mediation;

import com.drabenex.caldedex.mediation.velvato.domain.entities.VelvaToResult;

import kotlin.jvm.functions.Function0;

public final class VelvaToRewardedErrorCallback implements Function0 {
    // Selects which error message is built
    public final int variant;
    public final VelvaToRewardedAdapter adapter;
    /**
     * Passed through unchanged, so the builder sees this error exactly as it was captured.
     */
    public final VelvaToResult.Error error;

    public VelvaToRewardedErrorCallback(VelvaToRewardedAdapter velvaToRewardedAdapter, VelvaToResult.Error error, int i) {
        this.variant = i;
        this.adapter = velvaToRewardedAdapter;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched, so 1 or any other value yields the load-failure message.
        switch (this.variant) {
            case 0:
                return VelvaToRewardedAdapter$listener$1.showFailureMessage(this.adapter, this.error);
            default:
                return VelvaToRewardedAdapter$listener$1.loadFailureMessage(this.adapter, this.error);
        }
    }
}
