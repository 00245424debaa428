/*
 * Binds a g instance and a mode as a no-argument Kotlin function. invoke returns g.b of that
 * instance for mode 0 and g.a for every other mode value.
 */
package app.banner;

import com.drabenex.caldedex.core.domain.banner.g;

import kotlin.jvm.functions.Function0;

public final class BannerSupplier implements Function0 {

    public final int mode;
    public final g banner;

    public BannerSupplier(g bannerEventSource, int i) {
        this.mode = i;
        this.banner = bannerEventSource;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return g.b(this.banner);
            default:
                return g.a(this.banner);
        }
    }
}
