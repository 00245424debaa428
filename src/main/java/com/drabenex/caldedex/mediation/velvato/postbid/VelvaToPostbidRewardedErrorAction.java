/*
 * Chooses between two error formatters at invoke time. Selector 0 routes the captured adapter and
 * error to the show-failure formatter, and every other value, negatives included, routes them to
 * the load-error formatter.
 */
package com.drabenex.caldedex.mediation.velvato.postbid;

import com.drabenex.caldedex.mediation.velvato.domain.entities.VelvaToResult;

import kotlin.jvm.functions.Function0;

/**
 * Defers an error message for the postbid rewarded adapter, formatting the VelvaToResult.Error
 * captured at construction.
 */
public final class VelvaToPostbidRewardedErrorAction implements Function0 {
    // Selects which error message is built
    public final int kind;
    public final VelvaToPostbidRewardedAdapter adapter;
    public final VelvaToResult.Error error;

    public VelvaToPostbidRewardedErrorAction(VelvaToPostbidRewardedAdapter velvaToPostbidRewardedAdapter, VelvaToResult.Error error, int kind) {
        this.kind = kind;
        this.adapter = velvaToPostbidRewardedAdapter;
        // The error is stored without inspection, so any null handling is left to the chosen
        // formatter.
        this.error = error;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return VelvaToPostbidRewardedAdapter$listener$1.onShowFailureMessage(this.adapter, this.error);
            default:
                return VelvaToPostbidRewardedAdapter$listener$1.onLoadErrorMessage(this.adapter, this.error);
        }
    }
}
