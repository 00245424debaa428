/*
 * Replays FeatureCard with a captured UnlockedFeature and color each time Compose invokes it with
 * a Composer and an int.
 */
package com.galvibex.android.app.compose.view.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvibex.android.app.compose.view.progress.UnlockedFeature;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeatureCardLambda implements Function2 {
    public final UnlockedFeature feature;
    /**
     * A long, passed to FeatureCard exactly as given; no conversion happens here.
     */
    public final long color;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored mask has its lowest bit set first, so 2 becomes 3; the int argument is
        // unboxed but dropped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        FeatureCardKt.FeatureCard(this.feature, this.color, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

    public FeatureCardLambda(UnlockedFeature unlockedFeature, long j, int i) {
        this.feature = unlockedFeature;
        this.color = j;
        this.changed = i;
    }
}
