/*
 * Binds a string key and a mode number as a no-argument Kotlin function. invoke passes the key to
 * one of twelve static methods spread over the cache, hostswitch, cmp and datastore packages, and
 * returns that method's result. The mode is fixed at construction, so a given instance makes the
 * same call every time.
 */
package app.cache;

import com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch.j;
import com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch.k;
import com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch.p_2;
import com.drabenex.caldedex.core.infrastructure.datastore.n;

import kotlin.jvm.functions.Function0;

public final class CacheCallable implements Function0 {

    public final int mode;
    public final String key;

    public CacheCallable(String str, int i) {
        this.mode = i;
        this.key = str;
    }

    @Override
    public final Object invoke() {
        // Modes 0 to 10 each select their own call. Any other value, for example 11 or -1, reaches
        // n.a, so an unplanned mode still returns n.a's result instead of failing.
        switch (this.mode) {
            case 0:
                return com.drabenex.caldedex.core.infrastructure.api.cache.b.d(this.key);
            case 1:
                return com.drabenex.caldedex.core.infrastructure.api.cache.b.b(this.key);
            case 2:
                return com.drabenex.caldedex.core.infrastructure.api.cache.b.e(this.key);
            case 3:
                return com.drabenex.caldedex.core.infrastructure.api.cache.b.f(this.key);
            case 4:
                return j.a(this.key);
            case 5:
                return k.a(this.key);
            case 6:
                return p_2.a(this.key);
            case 7:
                return com.drabenex.caldedex.core.domain.cmp.b.b(this.key);
            case 8:
                return n.b(this.key);
            case 9:
                return n.c(this.key);
            case 10:
                return n.d(this.key);
            default:
                return n.a(this.key);
        }
    }
}
