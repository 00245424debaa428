/*
 * Defers one of three single-argument calls on the stored result until invoke() runs. Kind 0 falls
 * out of the switch to c.a and kind 1 returns k.b. Any other value, such as 2, returns k.a.
 */
package app.deferred.repository;

import com.drabenex.caldedex.core.domain.adprovider.adrepository.c;
import com.drabenex.caldedex.core.domain.adprovider.adrepository.k;
import com.drabenex.caldedex.core.domain.waterfall.entities.result.d;

import kotlin.jvm.functions.Function0;

public final class ResultErrorThunk
implements Function0 {
    // selects the call made by invoke()
    public final int kind;
    public final d.a_2 result;

    public ResultErrorThunk(d.a_2 result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    public final Object invoke() {
        switch (this.kind) {
            default: {
                return k.a(this.result);
            }
            case 1: {
                return k.b(this.result);
            }
            case 0: 
        }
        return c.a(this.result);
    }
}
