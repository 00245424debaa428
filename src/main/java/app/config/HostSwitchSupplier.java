/*
 * Binds an h instance and a mode as a no-argument Kotlin function. invoke returns h.b of that
 * instance for mode 0 and h.a for all other modes.
 */
package app.config;

import com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch.h;

import kotlin.jvm.functions.Function0;

public final class HostSwitchSupplier implements Function0 {

    public final int mode;
    public final h settings;

    public HostSwitchSupplier(h hostManager, int i) {
        this.mode = i;
        this.settings = hostManager;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return h.b(this.settings);
            default:
                return h.a(this.settings);
        }
    }
}
