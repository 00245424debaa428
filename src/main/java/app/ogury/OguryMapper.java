/*
 * A one-argument Kotlin function whose mode picks one of five unrelated static mappers, drawn from
 * the cache domain, a Mintegral interceptor and Ogury internals. invoke casts its single argument
 * to the type that mapper takes and returns the mapper's result.
 */
package app.ogury;

import com.drabenex.caldedex.core.domain.cache.e;
import com.drabenex.caldedex.core.domain.waterfall.actions.z_2;
import com.fyber.fairbid.adtransparency.interceptors.mintegral.MintegralInterceptor;
import com.ogury.ad.internal.c;
import com.ogury.ad.internal.d9;
import com.ogury.ad.internal.g4;
import com.ogury.ad.internal.j2_2;
import com.ogury.ad.internal.q5;
import com.ogury.ad.internal.z7;

import java.lang.reflect.Field;

import kotlin.jvm.functions.Function1;

public final class OguryMapper implements Function1 {

    public final int mode;

    public OguryMapper(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must have the type cast for its mode, such as a Field for mode 1. Otherwise
        // the cast throws ClassCastException before any mapper runs.
        switch (this.mode) {
            case 0:
                return e.b((z_2) obj);
            case 1:
                return MintegralInterceptor.a((Field) obj);
            case 2:
                return g4.a((d9) obj);
            case 3:
                return j2_2.a((z7) obj);
            default:
                return q5.a((c) obj);
        }
    }
}
