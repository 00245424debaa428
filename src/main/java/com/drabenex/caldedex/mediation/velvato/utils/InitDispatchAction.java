/*
 * Defers building one of several messages that each combine an integer with a string. invoke()
 * switches on the selector and passes number and text to a static formatter on one of several
 * other classes, or formats one case inline. Two constructors take number and text in opposite
 * orders but fill the same fields, so equal values give the same message through either
 * constructor.
 */
package com.drabenex.caldedex.mediation.velvato.utils;

import com.drabenex.caldedex.core.domain.segmentation.purchases.repository.api.PurchaseRepositoryAction;
import com.drabenex.caldedex.core.infrastructure.api.interceptors.InterceptorAction;
import com.drabenex.caldedex.mediation.pangle.CaldeDexPangleC2SNetwork$initializePangle$2$1;
import com.drabenex.caldedex.mediation.pangle.CaldeDexPangleMediationNetwork$initializePangle$2$1;
import com.drabenex.caldedex.mediation.pangle.adapter.bidder.PangleInterstitialC2SAdapter$loadListener$1;
import com.drabenex.caldedex.mediation.pangle.adapter.bidder.PangleRewardedC2SAdapter$loadListener$1;
import com.drabenex.caldedex.mediation.pangle.adapter.mediation.PangleInterstitialAdapter$loadListener$1;

import kotlin.jvm.functions.Function0;

public final class InitDispatchAction implements Function0 {
    // Selects which message is built
    public final int kind;
    public final int number;
    public final String text;

    public InitDispatchAction(int number, String text, int kind) {
        this.kind = kind;
        this.number = number;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = this.text;
                return InitUtils$init$2$1$1.mediationFailedMessage(this.number, str);
            case 1:
                return CaldeDexPangleC2SNetwork$initializePangle$2$1.failMessage(this.number, this.text);
            case 2:
                return CaldeDexPangleMediationNetwork$initializePangle$2$1.failMessage(this.number, this.text);
            case 3:
                return PangleInterstitialC2SAdapter$loadListener$1.loadFailedMessage(this.number, this.text);
            case 4:
                return PangleRewardedC2SAdapter$loadListener$1.loadFailMessage(this.number, this.text);
            case 5:
                return PangleInterstitialAdapter$loadListener$1.errorMessage(this.number, this.text);
            case 6:
                return PurchaseRepositoryAction.logMessage(this.number, this.text);
            case 7:
                // This is the only inline case: text volume with number 3 gives "Key Changed:
                // volume with value: 3", with the int printed in decimal.
                return "Key Changed: " + this.text + " with value: " + this.number;
            // Selector 8 and any unmatched value, negatives included, use the interceptor
            // formatter.
            default:
                return InterceptorAction.logMessage(this.number, this.text);
        }
    }

    /**
     * Same as the first constructor with text before number; because the parameter types differ, a
     * call site cannot silently swap the two orders.
     */
    public InitDispatchAction(String text, int number, int kind) {
        this.kind = kind;
        this.text = text;
        this.number = number;
    }
}
