/*
 * Wraps a RawWorkInfoDao_Impl as a Function1 that casts its argument to HashMap and passes it,
 * with the DAO, to one of two static helpers on that DAO. The integer fixed at construction picks
 * the helper.
 */
package androidx.work.impl.model;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class a_2 implements Function1 {
    // Selects which mapping call invoke() makes.
    public final int a;
    public final RawWorkInfoDao_Impl b;

    public a_2(RawWorkInfoDao_Impl rawWorkInfoDao_Impl, int i) {
        this.a = i;
        this.b = rawWorkInfoDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return RawWorkInfoDao_Impl.b(this.b, (HashMap) obj);
            // Any value other than 0, not only 1, lands here.
            default:
                return RawWorkInfoDao_Impl.a(this.b, (HashMap) obj);
        }
    }
}
