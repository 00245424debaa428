/*
 * Defers one of eight static calls until invoke() runs; each call takes the stored key and
 * supplier. The int kind fixed at construction picks the call, and because the class implements
 * Function0 it can be passed wherever a no-argument Kotlin function is expected, repeating the
 * same call on each invoke().
 */
package app.deferred;

import com.drabenex.caldedex.core.domain.c;
import com.drabenex.caldedex.core.domain.adprovider.b;
import com.drabenex.caldedex.core.domain.adprovider.adrepository.utils.a_2;

import kotlin.jvm.functions.Function0;

public final class AdProviderCallThunk
implements Function0 {
    // selects the call made by invoke()
    public final int kind;
    public final String key;
    public final Function0 supplier;

    public AdProviderCallThunk(String key, Function0 supplier, int kind) {
        this.kind = kind;
        this.key = key;
        this.supplier = supplier;
    }

    public final Object invoke() {
        // The default label is written first but only catches kinds outside 0 to 6, for example -1
        // or 7, which go to a_2.d. Case 0 has no body and leaves the switch, so it reaches the
        // final return and calls c.d.
        switch (this.kind) {
            default: {
                return a_2.d(this.key, this.supplier);
            }
            case 6: {
                return a_2.b(this.key, this.supplier);
            }
            case 5: {
                return com.drabenex.caldedex.core.domain.adprovider.adrepository.c.b(this.key, this.supplier);
            }
            case 4: {
                return com.drabenex.caldedex.core.domain.adprovider.adrepository.c.d(this.key, this.supplier);
            }
            case 3: {
                return b.d(this.key, this.supplier);
            }
            case 2: {
                return b.b(this.key, this.supplier);
            }
            case 1: {
                return c.b(this.key, this.supplier);
            }
            case 0: 
        }
        return c.d(this.key, this.supplier);
    }
}
