/*
 * Adapts a mining bottom sheet callback into a no-argument function, with the kind fixed at
 * construction deciding which callback method each invoke calls.
 */
package com.galvibex.android.app.compose.view.mining;


import com.galvibex.android.app.ui.bottom_sheet.MiningCustomBottomSheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MiningCallbackAction implements Function0<Unit> {
    public final int kind;
    public final MiningCustomBottomSheetFragment.Callback callback;

    public MiningCallbackAction(MiningCustomBottomSheetFragment.Callback callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        MiningCustomBottomSheetFragment.Callback callback = this.callback;
        // Kind 0 claims, while kind 1 and every other value upgrade. A null callback makes each
        // call do nothing, and the call still returns Unit.
        switch (this.kind) {
            case 0:
                if (callback != null) {
                    callback.claim();
                }
                return Unit.INSTANCE;
            case 1:
                if (callback != null) {
                    callback.upgrade();
                }
                return Unit.INSTANCE;
            default:
                if (callback != null) {
                    callback.upgrade();
                }
                return Unit.INSTANCE;
        }
    }
}
