/*
 * Turns one button of the progress dialog into a no-argument action. The constructor fixes a kind
 * number and an optional callback, and invoke maps the kind to one ProgressDialogCallback method.
 * The action holds no other state and returns Unit in every branch, so it fits any click parameter
 * that expects a Function0. Which destination a button reaches depends only on the kind value the
 * caller passes.
 */
package com.galvibex.android.app.compose.view.progress;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler chosen by $kind. Kinds 0 to 10 each open one destination (0 how the streak works,
 * 1 continue), and any other value opens the piggy bank.
 */
public final class ProgressCallbackAction implements Function0 {
    /**
     * This is fixed at construction, and the switch in invoke reads it on every click, so the same
     * instance always reaches the same destination.
     */
    public final int $kind;
    public final ProgressDialogCallback $callback;

    /**
     * The parameter order is callback then kind, the reverse of the field order.
     */
    public ProgressCallbackAction(ProgressDialogCallback callback, int kind) {
        this.$kind = kind;
        this.$callback = callback;
    }

    /**
     * Each case copies the callback field into a local before the null check, then makes at most
     * one call on it.
     */
    @Override
    public final Object invoke() {
        // Every kind does nothing when the callback is null and still returns Unit, so a click
        // with no callback set is ignored.
        switch (this.$kind) {
            case 0: {
                ProgressDialogCallback callback = this.$callback;
                if (callback != null) {
                    callback.openHowStreakWorks();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ProgressDialogCallback callback = this.$callback;
                if (callback != null) {
                    callback.onContinueClicked();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ProgressDialogCallback callback = this.$callback;
                if (callback != null) {
                    callback.openDailyCheckin();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ProgressDialogCallback callback = this.$callback;
                if (callback != null) {
                    callback.openMinings();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ProgressDialogCallback callback = this.$callback;
                if (callback != null) {
                    callback.openRaffles();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ProgressDialogCallback callback = this.$callback;
                if (callback != null) {
                    callback.openLotto();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ProgressDialogCallback callback = this.$callback;
                if (callback != null) {
                    callback.openReferral();
                }
                return Unit.INSTANCE;
            }
            // Kind 7 calls onContinueClicked exactly as kind 1 does, so two kinds share the
            // continue action.
            case 7: {
                ProgressDialogCallback callback = this.$callback;
                if (callback != null) {
                    callback.onContinueClicked();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ProgressDialogCallback callback = this.$callback;
                if (callback != null) {
                    callback.openLeaderboards();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ProgressDialogCallback callback = this.$callback;
                if (callback != null) {
                    callback.openWithdrawal();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ProgressDialogCallback callback = this.$callback;
                if (callback != null) {
                    callback.openWof();
                }
                return Unit.INSTANCE;
            }
            // This branch covers every int outside 0 to 10, negative ones included. For example,
            // kind 11 and kind -1 both land here and call openPiggyBank.
            default: {
                ProgressDialogCallback callback = this.$callback;
                if (callback != null) {
                    callback.openPiggyBank();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
