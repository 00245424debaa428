/*
 * Keeps two long values and, on invoke, hands them in the same order to a_2.a in the purchases
 * package for index 0, or to n.a in the room repository package for any other index.
 */
package fenbeLia;

import com.drabenex.caldedex.core.domain.segmentation.purchases.repository.room.n;

import kotlin.jvm.functions.Function0;

public final class PurchaseTimestampSupplier implements Function0 {
    public final int caseIndex;
    public final long first;
    public final long second;

    public PurchaseTimestampSupplier(long first, long second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // The longs are copied into final fields at construction, so later changes to the caller's
        // variables never reach the call.
        switch (this.caseIndex) {
            case 0:
                return com.drabenex.caldedex.core.domain.segmentation.purchases.a_2.a(first, second);
            default:
                return n.a(first, second);
        }
    }
}
