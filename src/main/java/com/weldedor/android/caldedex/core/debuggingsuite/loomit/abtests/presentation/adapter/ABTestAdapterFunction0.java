/*
 * Wraps deferred computations over a stored list as Kotlin Function0, picking one by the kind
 * given at construction. Kinds 0 and 1 hand the whole list to an adapter's describeItems. The
 * remaining kinds read the classifier of the list's first element.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.presentation.adapter;

import com.weldedor.android.caldedex.core.debuggingsuite.loomit.report.presentation.adapter.IntegrationReportAdapter;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.internal.SerializerCache;

public final class ABTestAdapterFunction0 implements Function0 {
    public final int kind;
    public final List list;

    public ABTestAdapterFunction0(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List list = this.list;
        // The list is read once into a local so every branch works on the same reference.
        switch (this.kind) {
            case 0:
                return ABTestAdapter.describeItems(list);
            case 1:
                return IntegrationReportAdapter.describeItems(list);
            // Kind 2 and the default branch do the same work. The first element must be a KType,
            // so an empty list throws IndexOutOfBoundsException and an element of another type
            // throws ClassCastException.
            case 2:
                SerializerCache<? extends Object> serializerCache = SerializersCacheKt.a;
                return ((KType) list.get(0)).getClassifier();
            default:
                SerializerCache<? extends Object> serializerCache2 = SerializersCacheKt.a;
                return ((KType) list.get(0)).getClassifier();
        }
    }
}
