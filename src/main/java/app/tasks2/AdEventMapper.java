/*
 * A one-argument function over an x_2 source. Its selector picks one of six static x_2 overloads,
 * and with it the argument type expected, and returns that call's result.
 */
package app.tasks2;

import com.ogury.ad.internal.d9;
import com.ogury.ad.internal.l_2;
import com.ogury.ad.internal.x_2;
import com.ogury.ad.internal.z7;

import kotlin.jvm.functions.Function1;

public final class AdEventMapper implements Function1 {
    public final x_2 source;
    public final int selector;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Zero is c with d9, one is b with l_2, two is b with d9, three is a with l_2, and four is
        // a with d9. Any other selector is a with z7, and passing the wrong type throws
        // ClassCastException.
        switch (this.selector) {
            case 0:
                return x_2.c(this.source, (d9) obj);
            case 1:
                return x_2.b(this.source, (l_2) obj);
            case 2:
                return x_2.b(this.source, (d9) obj);
            case 3:
                return x_2.a(this.source, (l_2) obj);
            case 4:
                return x_2.a(this.source, (d9) obj);
            default:
                return x_2.a(this.source, (z7) obj);
        }
    }

    public AdEventMapper(x_2 source, int i) {
        this.selector = i;
        this.source = source;
    }
}
