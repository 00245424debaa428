/*
 * Stores a PurchaseEvent and, when invoked, passes it to a_2.a in the purchases package for index
 * 0, or to the imported c.a for any other index.
 */
package fenbeLia;

import com.drabenex.caldedex.core.api.entities.PurchaseEvent;
import com.drabenex.caldedex.core.domain.segmentation.purchases.c;

import kotlin.jvm.functions.Function0;

public final class PurchaseEventSupplier implements Function0 {
    public final int caseIndex;
    public final PurchaseEvent event;

    public PurchaseEventSupplier(PurchaseEvent event, int caseIndex) {
        this.caseIndex = caseIndex;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Written fully qualified because the imports bring in c, not a_2, from the same
                // purchases package.
                return com.drabenex.caldedex.core.domain.segmentation.purchases.a_2.a(event);
            default:
                return c.a(event);
        }
    }
}
