/*
 * Holds only a mode number and acts as a no-argument Kotlin function. It calls one of twenty-five
 * static methods spread over the hostswitch, cmp, networking, datastore, Ogury internal and ANR
 * error-tracking packages. No state is kept between calls, and the chosen method's result is
 * returned as is. The caller must therefore know which mode yields which result type.
 */
package app.config;

import com.drabenex.caldedex.core.domain.cmp.CMPProviderService;
import com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch.j;
import com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch.k;
import com.drabenex.caldedex.core.infrastructure.datastore.f;
import com.drabenex.caldedex.core.infrastructure.datastore.n;
import com.ogury.ad.internal.a4_2;
import com.ogury.ad.internal.d4;
import com.ogury.ad.internal.i8;
import com.ogury.ad.internal.x5;

import kotlin.jvm.functions.Function0;

public final class ConfigSupplier implements Function0 {

    public final int mode;

    public ConfigSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        // Modes 0 to 23 each have their own branch. A value above 23 or below 0 falls to the
        // error-tracking a_2.b call instead of raising an error.
        switch (this.mode) {
            case 0:
                return com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch.a_2.c();
            case 1:
                return j.b();
            case 2:
                return j.a();
            case 3:
                return k.a();
            case 4:
                return CMPProviderService.d();
            case 5:
                return CMPProviderService.e();
            case 6:
                return CMPProviderService.b();
            case 7:
                return CMPProviderService.c();
            case 8:
                return CMPProviderService.a();
            case 9:
                return com.drabenex.caldedex.core.domain.cmp.b.a();
            case 10:
                return com.drabenex.caldedex.core.domain.cmp.b.b();
            case 11:
                return com.drabenex.caldedex.core.infrastructure.api.networking.c.a();
            case 12:
                return f.c();
            case 13:
                // Modes 13 and 14 pass the identical literal string to f.b and f.a, so both calls
                // receive the same argument.
                return f.b("circuit_breaker");
            case 14:
                return f.a("circuit_breaker");
            case 15:
                return n.b();
            case 16:
                return n.a();
            case 17:
                return a4_2.c();
            case 18:
                return a4_2.a();
            case 19:
                return a4_2.b();
            case 20:
                return d4.b();
            case 21:
                return i8.a();
            case 22:
                return i8.b();
            case 23:
                return x5.a();
            default:
                return com.drabenex.caldedex.core.infrastructure.errortracking.anr.domain.a_2.b();
        }
    }
}
