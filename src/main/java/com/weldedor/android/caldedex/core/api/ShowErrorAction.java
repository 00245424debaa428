/*
 * Defers the building of show-error results for three ad formats. It stores a placement id, a
 * ShowError and an index, and invoke() passes the id and error to one of nine methods on
 * AppOpenAds, InterstitialAds or RewardedAds. Indexes 0 to 2 go to app-open, 3 to 5 to
 * interstitial, and 6 onward to rewarded.
 */
package com.weldedor.android.caldedex.core.api;

import com.drabenex.caldedex.core.api.entities.ShowError;

import kotlin.jvm.functions.Function0;

public final class ShowErrorAction implements Function0 {
    /**
     * Any value above 7 or below 0 reaches RewardedAds.showErrorMessage, so 8 and 42 behave alike.
     */
    public final int index;
    public final String placementId;
    public final ShowError error;

    public ShowErrorAction(String str, ShowError showError, int i) {
        this.index = i;
        this.placementId = str;
        this.error = showError;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return AppOpenAds.showErrorMessage(this.placementId, this.error);
            case 1:
                return AppOpenAds.showErrorLoggedMessage(this.placementId, this.error);
            case 2:
                return AppOpenAds.showErrorWarningMessage(this.placementId, this.error);
            case 3:
                return InterstitialAds.showErrorMessage(this.placementId, this.error);
            case 4:
                return InterstitialAds.showErrorLoggedMessage(this.placementId, this.error);
            case 5:
                return InterstitialAds.showErrorWarningMessage(this.placementId, this.error);
            case 6:
                return RewardedAds.showErrorForPlacementMessage(this.placementId, this.error);
            case 7:
                return RewardedAds.showErrorWithSpaceMessage(this.placementId, this.error);
            default:
                return RewardedAds.showErrorMessage(this.placementId, this.error);
        }
    }
}
