/*
 * Wraps a Throwable so that a helper receiving it runs lazily through Function0.invoke. caseIndex
 * selects one of six targets spread over several packages.
 */
package com.weldedor.android.caldedex.core.domain.context;

import com.drabenex.caldedex.core.domain.banner.d$d;
import com.drabenex.caldedex.core.domain.mediation.k;
import com.drabenex.caldedex.core.utils.HelperMethodsKt;

import kotlin.jvm.functions.Function0;

public final class ThrowableSupplier implements Function0 {
    public final int caseIndex;
    public final Throwable throwable;

    public ThrowableSupplier(Throwable throwable, int caseIndex) {
        this.caseIndex = caseIndex;
        this.throwable = throwable;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return TopActivitiesLifecycleCallbacks.a(throwable);
            case 1:
                return k.a(throwable);
            case 2:
                // Written fully qualified because the simple name k is already taken by the
                // imported mediation class used in case 1.
                return com.drabenex.caldedex.core.infrastructure.repositories.k.a(throwable);
            case 3:
                return HelperMethodsKt.a(throwable);
            case 4:
                return HelperMethodsKt.b(throwable);
            default:
                // Indexes of 5 and above, and any negative index, reach d$d.a.
                return d$d.a(throwable);
        }
    }
}
