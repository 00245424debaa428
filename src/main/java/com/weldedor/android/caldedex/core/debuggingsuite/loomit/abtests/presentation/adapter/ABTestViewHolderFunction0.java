/*
 * Lets an ABTestUI item supply one of two deferred actions of ABTestViewHolder through Kotlin's
 * Function0, with the kind fixed when the object is built.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.presentation.adapter;

import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.presentation.ABTestUI;

import kotlin.jvm.functions.Function0;

public final class ABTestViewHolderFunction0 implements Function0 {
    public final int kind;
    public final ABTestUI ui;

    public ABTestViewHolderFunction0(ABTestUI aBTestUI, int i) {
        this.kind = i;
        this.ui = aBTestUI;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 yields primaryAction for the stored item and every other value yields
        // secondaryAction.
        switch (this.kind) {
            case 0:
                return ABTestAdapter.ABTestViewHolder.primaryAction(this.ui);
            default:
                return ABTestAdapter.ABTestViewHolder.secondaryAction(this.ui);
        }
    }
}
