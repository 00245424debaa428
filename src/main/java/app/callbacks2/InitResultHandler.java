/*
 * Applies the same dispatch as InitResultCallback but aimed at t_2: invoke() casts its argument to
 * InitResult when id is 0, otherwise to MediationResult, and passes it with the stored callback to
 * t_2's overloaded static a().
 */
package app.callbacks2;

import com.drabenex.caldedex.core.api.entities.InitResult;
import com.drabenex.caldedex.core.api.entities.MediationResult;
import com.drabenex.caldedex.core.domain.initialization.t_2;

import kotlin.jvm.functions.Function1;

public final class InitResultHandler implements Function1 {
    // 0 handles an InitResult, otherwise a MediationResult.
    public final int id;
    public final t_2 target;
    public final Function1 callback;

    public InitResultHandler(t_2 target, Function1 function1, int i) {
        this.id = i;
        this.target = target;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return t_2.a(this.target, this.callback, (InitResult) obj);
            default:
                // Passing a result of the wrong type for the chosen id fails with
                // ClassCastException at the cast.
                return t_2.a(this.target, this.callback, (MediationResult) obj);
        }
    }
}
