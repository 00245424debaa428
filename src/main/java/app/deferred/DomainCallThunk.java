/*
 * Defers one of two static calls on b until invoke() runs; each is given the stored function and
 * dependency. Kind 0 leaves the switch and reaches b.a. Every other kind, such as 1 or -1, returns
 * b.b from the default branch.
 */
package app.deferred;

import com.drabenex.caldedex.core.domain.b;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DomainCallThunk
implements Function0 {
    // selects the call made by invoke()
    public final int kind;
    public final Function1 function;
    public final b dependency;

    public DomainCallThunk(Function1 function, b dependency, int kind) {
        this.kind = kind;
        this.function = function;
        this.dependency = dependency;
    }

    public final Object invoke() {
        switch (this.kind) {
            default: {
                return b.b(this.function, this.dependency);
            }
            case 0: 
        }
        return b.a(this.function, this.dependency);
    }
}
