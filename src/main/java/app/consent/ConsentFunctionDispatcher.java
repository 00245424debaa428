/*
 * A no-argument Kotlin function holding one untyped value. When invoked, it casts that value to
 * the type its selector expects and returns whatever the matching static call returns.
 */
package app.consent;

import com.drabenex.caldedex.core.api.entities.ConsentInformation;
import com.drabenex.caldedex.core.domain.cmp.b;
import com.drabenex.caldedex.core.domain.consent.l_2;
import com.ogury.ad.internal.j2_2;
import com.ogury.ad.internal.s6;

import kotlin.jvm.functions.Function0;

public final class ConsentFunctionDispatcher implements Function0 {
    public final Object value;
    public final int selector;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Zero casts to a_3 for b.b, one casts to ConsentInformation for l_2.a, and two casts to
        // j2_2 for j2_2.a. Any other value casts to s6 for s6.a, and a value of the wrong type
        // throws ClassCastException.
        return this.selector != 0 ? this.selector != 1 ? this.selector != 2 ? s6.a((s6) this.value) : j2_2.a((j2_2) this.value) : l_2.a((ConsentInformation) this.value) : b.b((com.drabenex.caldedex.core.domain.cmp.a_2.a_3) this.value);
    }

    public ConsentFunctionDispatcher(Object obj, int i) {
        this.selector = i;
        this.value = obj;
    }
}
