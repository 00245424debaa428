/*
 * Wraps one p_2 instance and a mode number as a no-argument Kotlin function. Each invoke passes
 * the stored instance to one of four static methods, chosen by the mode, and returns that method's
 * result unchanged.
 */
package app.banner;

import com.drabenex.caldedex.core.domain.banner.p_2;
import com.drabenex.caldedex.core.domain.banner.p_2$a;

import kotlin.jvm.functions.Function0;

public final class BannerEventSupplier implements Function0 {

    public final int mode;
    public final p_2 eventSource;

    public BannerEventSupplier(p_2 pausableTimer, int i) {
        this.mode = i;
        this.eventSource = pausableTimer;
    }

    @Override
    public final Object invoke() {
        // Modes 0, 1 and 2 map to p_2.c, p_2.b and p_2.a. Any other value, including a negative
        // one, reaches p_2$a.a.
        switch (this.mode) {
            case 0:
                return p_2.c(this.eventSource);
            case 1:
                return p_2.b(this.eventSource);
            case 2:
                return p_2.a(this.eventSource);
            default:
                return p_2$a.a(this.eventSource);
        }
    }
}
