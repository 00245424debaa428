/*
 * Defers a call that hands the stored AdMetaInfo to an S5 method, so any executor or handler can
 * run it later. The selector picks the method.
 */
package app.callbacks4;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.S5;

public final class AdMetaRunnable implements Runnable {

    public final AdMetaInfo adMetaInfo;

    public final S5 target;
    public final int selector;

    @Override // java.lang.Runnable
    public final void run() {
        // Zero calls S5.y and any other value calls S5.B, so values besides 0 and 1 behave like 1.
        if (this.selector != 0) {
            S5.B(this.target, this.adMetaInfo);
        } else {
            S5.y(this.target, this.adMetaInfo);
        }
    }

    public AdMetaRunnable(S5 target, AdMetaInfo adMetaInfo, int i) {
        this.selector = i;
        this.target = target;
        this.adMetaInfo = adMetaInfo;
    }
}
