/*
 * Adapts a single Function1 callback so that the result object reaching invoke() is cast to
 * InitResult or MediationResult, by the id fixed at construction. That result is then passed, with
 * the callback and the target, to the target class's overloaded static a().
 */
package app.callbacks2;

import com.drabenex.caldedex.core.api.entities.InitResult;
import com.drabenex.caldedex.core.api.entities.MediationResult;

import kotlin.jvm.functions.Function1;

public final class InitResultCallback implements Function1 {
    // 0 handles an InitResult, otherwise a MediationResult.
    public final int id;
    public final Function1 callback;
    public final com.drabenex.caldedex.core.domain.initialization.a_2 target;

    /**
     * Parameter order (target, callback, id) differs from the field order; only id decides the
     * branch, and any nonzero id selects MediationResult.
     */
    public InitResultCallback(com.drabenex.caldedex.core.domain.initialization.a_2 target, Function1 function1, int i) {
        this.id = i;
        this.target = target;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                Function1 function1 = this.callback;
                return com.drabenex.caldedex.core.domain.initialization.a_2.a(this.target, function1, (InitResult) obj);
            default:
                Function1 function12 = this.callback;
                return com.drabenex.caldedex.core.domain.initialization.a_2.a(this.target, function12, (MediationResult) obj);
        }
    }
}
