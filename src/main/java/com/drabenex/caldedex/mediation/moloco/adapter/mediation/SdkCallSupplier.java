/*
 * Supplies parameterless values, mostly log labels and messages, for several ad adapters behind
 * one Function0 whose only state is the kind chosen at construction. Invoke switches on kind.
 * Cases 0 to 18 forward to static label helpers of a rewarded show listener, two initialisation
 * listeners and a set of banner, interstitial and rewarded listeners. Cases 19 to 21 return fixed
 * application-context notices, and cases 22 onward call static methods of the imported short-named
 * classes. Nothing is cached, so each invoke calls its helper again.
 */
package com.drabenex.caldedex.mediation.moloco.adapter.mediation;

import com.drabenex.caldedex.mediation.pangle.CaldeDexPangleC2SNetwork$initializePangle$2$1;
import com.drabenex.caldedex.mediation.pangle.CaldeDexPangleMediationNetwork$initializePangle$2$1;
import com.drabenex.caldedex.mediation.stack.adapter.mediation.StackBannerAdapter$listener$1;
import com.drabenex.caldedex.mediation.stack.adapter.mediation.StackInterstitialAdapter$listener$1;
import com.drabenex.caldedex.mediation.stack.adapter.mediation.StackRewardedAdapter$listener$1;
import com.fyber.velvato.c;
import com.fyber.velvato.d8;
import com.fyber.velvato.es;
import com.fyber.velvato.hc;
import com.fyber.velvato.is;
import com.fyber.velvato.oq;

import kotlin.jvm.functions.Function0;

public final class SdkCallSupplier implements Function0 {
    // Selects which supplier runs.
    public final int kind;

    public SdkCallSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The case numbers group by target: 0 to 4 are rewarded show labels, 5 and 6 are
        // initialisation success messages, 7 to 9 are banner messages, 10 to 13 are interstitial
        // messages, and 14 to 18 are rewarded listener messages.
        switch (this.kind) {
            case 0:
                return MolocoRewardedAdapter$showListener$1.getRewardedVideoCompletedLabel();
            case 1:
                return MolocoRewardedAdapter$showListener$1.getUserRewardedLabel();
            case 2:
                return MolocoRewardedAdapter$showListener$1.getRewardedVideoStartedLabel();
            case 3:
                return MolocoRewardedAdapter$showListener$1.getAdHiddenLabel();
            case 4:
                return MolocoRewardedAdapter$showListener$1.getAdClickedLabel();
            case 5:
                return CaldeDexPangleC2SNetwork$initializePangle$2$1.successMessage$lambda$2();
            case 6:
                return CaldeDexPangleMediationNetwork$initializePangle$2$1.successMessage$lambda$2();
            case 7:
                return StackBannerAdapter$listener$1.loadedMessage();
            case 8:
                return StackBannerAdapter$listener$1.clickedMessage();
            case 9:
                return StackBannerAdapter$listener$1.impressionMessage();
            case 10:
                return StackInterstitialAdapter$listener$1.loadedMessage();
            case 11:
                return StackInterstitialAdapter$listener$1.clickedMessage();
            case 12:
                return StackInterstitialAdapter$listener$1.dismissedMessage();
            case 13:
                return StackInterstitialAdapter$listener$1.impressionMessage();
            case 14:
                return StackRewardedAdapter$listener$1.loadedMessage();
            case 15:
                return StackRewardedAdapter$listener$1.clickedMessage();
            case 16:
                return StackRewardedAdapter$listener$1.dismissedMessage();
            case 17:
                return StackRewardedAdapter$listener$1.impressionMessage();
            case 18:
                return StackRewardedAdapter$listener$1.rewardedMessage();
            case 19:
                // Cases 19 to 21 are the only ones that return literals, one per ad format, so no
                // helper runs for them.
                return "Using application context to load banner ad.";
            case 20:
                return "Using application context to load interstitial ad.";
            case 21:
                return "Using application context to load rewarded ad.";
            case 22:
                return c.a();
            case 23:
                return d8.a();
            case 24:
                return es.b();
            case 25:
                return es.a();
            case 26:
                return hc.a();
            case 27:
                return is.a();
            case 28:
                return is.c();
            // Kind 29 and every value not matched above, negatives included, reach this branch.
            default:
                return oq.b();
        }
    }
}
