/*
 * Captures a boxed Long, which may be null, and a string key along with a mode. invoke hands both
 * values to the cache package's b.a when the mode is 0, and to the interceptors package's g.a
 * otherwise.
 */
package app.cache;

import com.drabenex.caldedex.core.infrastructure.api.interceptors.g;

import kotlin.jvm.functions.Function0;

public final class CacheLookupCallable implements Function0 {

    public final int mode;
    public final Long duration;
    public final String key;

    public CacheLookupCallable(Long l, String str, int i) {
        this.mode = i;
        this.duration = l;
        this.key = str;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return com.drabenex.caldedex.core.infrastructure.api.cache.b.a(this.duration, this.key);
            default:
                return g.a(this.duration, this.key);
        }
    }
}
