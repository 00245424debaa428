/*
 * Lets the banner render's interaction listener defer work for a show, dismiss or click event. It
 * holds the render and a selector, then calls the matching static helper with that render when
 * invoked.
 */
package com.drabenex.caldedex.mediation.pangle.adapter.bidder;

import kotlin.jvm.functions.Function0;

public final class BannerInteractionAction implements Function0 {
    public final int kind;
    public final PangleBannerC2SRender render;

    public BannerInteractionAction(PangleBannerC2SRender pangleBannerC2SRender, int kind) {
        this.kind = kind;
        this.render = pangleBannerC2SRender;
    }

    @Override
    public final Object invoke() {
        // Kind 0 is show and 1 is dismiss. Click takes every other value, so it is the fallback.
        switch (this.kind) {
            case 0:
                return PangleBannerC2SRender$interactionListener$1.onAdShow$lambda$0(this.render);
            case 1:
                return PangleBannerC2SRender$interactionListener$1.onAdDismiss$lambda$2(this.render);
            default:
                return PangleBannerC2SRender$interactionListener$1.onAdClicked$lambda$1(this.render);
        }
    }
}
