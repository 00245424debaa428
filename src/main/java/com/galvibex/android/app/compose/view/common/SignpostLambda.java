/*
 * Redraws either SwapImageDelay for variant 0 or MiniMissionDot for variant 1, depending on which
 * constructor built the instance. The three int fields change meaning between variants: the
 * changed mask is held in third for variant 0 but in second for variant 1, where third is instead
 * forwarded as the trailing argument.
 */
package com.galvibex.android.app.compose.view.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.galvibex.android.app.compose.view.signpost.SignpostDialogKt;
import com.galvibex.android.app.model.MiniMission;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignpostLambda implements Function2 {
    /**
     * Any value other than 0 takes the MiniMissionDot branch, though the constructors only ever
     * set 0 or 1.
     */
    public final int variant;
    public final boolean active;
    public final int first;
    /**
     * Holds a Modifier for variant 0 and a MiniMission for variant 1; each branch's cast relies on
     * this pairing.
     */
    public final Object target;
    public final int second;
    public final int third;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Here third holds the changed mask, so 6 becomes 7 before updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.third | 1);
                boolean z = this.active;
                SwapImageDelayKt.SwapImageDelay(this.first, this.second, z, (Modifier) this.target, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // In this branch second is the mask, and third is passed untouched as
                // MiniMissionDot's last argument.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.second | 1);
                boolean z2 = this.active;
                SignpostDialogKt.MiniMissionDot((MiniMission) this.target, z2, this.first, composer2, updateChangedFlags2, this.third);
                return Unit.INSTANCE;
        }
    }

    public SignpostLambda(int i, int i2, boolean z, Modifier modifier, int i3) {
        this.variant = 0;
        this.active = z;
        this.first = i;
        this.second = i2;
        this.target = modifier;
        this.third = i3;
    }

    /**
     * (mission, true, 1, 2, 0) draws the dot with first 1, a mask built from 3, and a last
     * argument of 0.
     */
    public SignpostLambda(MiniMission miniMission, boolean z, int i, int i2, int i3) {
        this.variant = 1;
        this.target = miniMission;
        this.active = z;
        this.first = i;
        this.second = i2;
        this.third = i3;
    }
}
