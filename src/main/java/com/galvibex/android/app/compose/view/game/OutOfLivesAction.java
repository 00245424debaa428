/*
 * Turns one out-of-lives dialog action into a no-argument function. Kind picks close, ad or shop,
 * the stored callback carries it out, and each branch returns Unit.
 */
package com.galvibex.android.app.compose.view.game;

import com.galvibex.android.app.ui.fragment.dialog.OutOfLivesDialogFragment$setWidgets$1$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OutOfLivesAction implements Function0 {
    // 0 closes the dialog, 1 plays an ad, anything else opens the shop.
    public final int kind;
    /**
     * May be null. Every branch checks it before the call, and with null it only returns Unit.
     */
    public final OutOfLivesDialogFragment$setWidgets$1$1$1 callback;

    /**
     * Kind follows the callback. A kind of 5, like any value other than 0 and 1, opens the shop.
     */
    public OutOfLivesAction(OutOfLivesDialogFragment$setWidgets$1$1$1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Callback callback = this.callback;
                    // A null callback makes the action do nothing instead of throwing
                    // NullPointerException.
                    if (callback != null) {
                        callback.close();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Callback callback = this.callback;
                    if (callback != null) {
                        callback.playAd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Callback callback = this.callback;
                    if (callback != null) {
                        callback.openShop();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
