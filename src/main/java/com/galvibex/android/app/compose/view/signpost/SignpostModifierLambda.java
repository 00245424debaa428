/*
 * Restarts one of two modifier-only composables: kind 0 calls dailyRewardOnboardingContent again
 * and any other kind calls ClaimingPlusView again, both with the stored modifier and refreshed
 * flags.
 */
package com.galvibex.android.app.compose.view.signpost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.galvibex.android.app.view.common.ClaimingViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignpostModifierLambda implements Function2 {
    public final int $kind;
    public final Modifier $modifier;
    public final int $changed;

    /**
     * Kind is the last parameter. A caller passing 0 gets the onboarding content, and any other
     * value gets ClaimingPlusView.
     */
    public SignpostModifierLambda(Modifier modifier, int changed, int kind) {
        this.$kind = kind;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.$kind;
        Composer composer = (Composer) composerArg;
        Integer flags = (Integer) flagsArg;
        switch (kind) {
            case 0:
                // getClass on the Integer throws NullPointerException if the flag argument is
                // null, as the unboxing in the default branch does; its value is not otherwise
                // used.
                flags.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                SignpostDialogKt.dailyRewardOnboardingContent(this.$modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                // Other kinds restart ClaimingPlusView the same way. Unboxing throws if flags is null.
                int intValue = flags;
                ClaimingViewKt.ClaimingPlusView(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
