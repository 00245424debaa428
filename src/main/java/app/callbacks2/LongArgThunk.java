/*
 * Captures an object and a long and defers one of six static calls taking them, chosen by id, with
 * the object stored untyped and cast per branch. Most branches pass (target, value), but id 2
 * reverses this to (value, exception). The second constructor hard-wires id 2 and takes the long
 * first.
 */
package app.callbacks2;

import com.drabenex.caldedex.core.domain.banner.o_2;
import com.drabenex.caldedex.core.domain.banner.p_2;
import com.drabenex.caldedex.core.domain.initialization.C;
import com.drabenex.caldedex.core.domain.waterfall.entities.request.AdType;

import kotlin.jvm.functions.Function0;

public final class LongArgThunk implements Function0 {
    // Selects which call invoke() makes.
    public final int id;
    public final long value;
    public final Object target;

    public LongArgThunk(Object obj, long j, int i) {
        this.id = i;
        this.target = obj;
        this.value = j;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return C.a((C) this.target, this.value);
            case 1:
                return com.drabenex.caldedex.core.domain.segmentation.stats.d.a((AdType) this.target, this.value);
            case 2:
                return com.drabenex.caldedex.core.domain.segmentation.stats.repository.room.a_2.a(this.value, (Exception) this.target);
            case 3:
                return o_2.a((o_2) this.target, this.value);
            case 4:
                return p_2.a((p_2) this.target, this.value);
            default:
                return com.drabenex.caldedex.core.domain.core.c.a((com.drabenex.caldedex.core.domain.core.c) this.target, this.value);
        }
    }

    /**
     * Gives the same result as new LongArgThunk(exc, j, 2); its parameter order mirrors the call
     * made in case 2.
     */
    public LongArgThunk(long j, Exception exc) {
        this.id = 2;
        this.value = j;
        this.target = exc;
    }
}
