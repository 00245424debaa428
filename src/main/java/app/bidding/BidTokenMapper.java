/*
 * Adapts an OguryBidTokenListener into a one-argument Kotlin function. A selector fixed at
 * construction picks which OguryBidTokenProvider.a overload receives the argument.
 */
package app.bidding;

import com.ogury.ad.OguryBidTokenListener;
import com.ogury.ad.OguryBidTokenProvider;
import com.ogury.ad.internal.d9;

import kotlin.jvm.functions.Function1;

public final class BidTokenMapper implements Function1 {
    public final OguryBidTokenListener listener;
    public final int selector;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A nonzero selector casts the argument to String, and zero casts it to d9. An argument of
        // the other type throws ClassCastException here.
        return this.selector != 0 ? OguryBidTokenProvider.a(this.listener, (String) obj) : OguryBidTokenProvider.a(this.listener, (d9) obj);
    }

    public BidTokenMapper(OguryBidTokenListener oguryBidTokenListener, int i) {
        this.selector = i;
        this.listener = oguryBidTokenListener;
    }
}
