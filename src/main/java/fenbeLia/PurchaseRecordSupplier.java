/*
 * Defers one of four static calls on a purchases value of type n. Index 0 goes to a_2.a, indexes 1
 * and 2 go to i_2.a and i_2.b, and any other index goes to n.a in the room repository package.
 */
package fenbeLia;

import com.drabenex.caldedex.core.domain.segmentation.purchases.i_2;
import com.drabenex.caldedex.core.domain.segmentation.purchases.n;

import kotlin.jvm.functions.Function0;

public final class PurchaseRecordSupplier implements Function0 {
    public final int caseIndex;
    public final n source;

    public PurchaseRecordSupplier(n source, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return com.drabenex.caldedex.core.domain.segmentation.purchases.a_2.a(source);
            case 1:
                return i_2.a(source);
            case 2:
                return i_2.b(source);
            default:
                // The fully qualified name is needed because the imported n already names the type
                // held in source, while this n lives in the room repository package.
                return com.drabenex.caldedex.core.domain.segmentation.purchases.repository.room.n.a(source);
        }
    }
}
