/*
 * Binds an o_2 instance and a mode as a no-argument Kotlin function. invoke forwards the stored
 * instance to one of four static methods, chosen by the mode, and returns whatever that method
 * returns.
 */
package app.banner;

import com.drabenex.caldedex.core.domain.banner.o_2;
import com.drabenex.caldedex.core.domain.banner.o_2$a;

import kotlin.jvm.functions.Function0;

public final class BannerTrackerSupplier implements Function0 {

    public final int mode;
    public final o_2 tracker;

    public BannerTrackerSupplier(o_2 bannerLoader, int i) {
        this.mode = i;
        this.tracker = bannerLoader;
    }

    @Override
    public final Object invoke() {
        // Only 0, 1 and 2 pick o_2 methods; any other value, such as 3 or -1, goes to o_2$a.a.
        switch (this.mode) {
            case 0:
                return o_2.b(this.tracker);
            case 1:
                return o_2.a(this.tracker);
            case 2:
                return o_2.c(this.tracker);
            default:
                return o_2$a.a(this.tracker);
        }
    }
}
