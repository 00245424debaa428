/*
 * Wraps a click handler as a no-argument function. Invoke picks the target's type by kind, runs
 * that target's onClick and returns Unit.
 */
package com.galvibex.android.app.compose.view.common;

import com.galvibex.android.app.compose.view.progress.UnlockedFeature;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeatureAction implements Function0 {
    public final int kind;
    public final Object target;

    public FeatureAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects a FeatureData target and every other kind an UnlockedFeature. A target of
        // the other type fails the cast with ClassCastException.
        switch (kind) {
            case 0:
                ((FeatureData) target).getOnClick().invoke();
                return Unit.INSTANCE;
            default:
                {
                    ((UnlockedFeature) target).getOnClick().invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
