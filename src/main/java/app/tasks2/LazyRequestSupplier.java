/*
 * Defers a call to one of two j.a overloads until invoked, capturing all of its arguments up
 * front. The two constructors differ in the type of the extra value, a String or an n6. Each
 * constructor fixes the selector, so invoke knows how to cast extra and where to place it in the
 * call.
 */
package app.tasks2;

import com.ogury.ad.common.OguryMediation;
import com.ogury.ad.internal.d;
import com.ogury.ad.internal.j;
import com.ogury.ad.internal.n6;
import com.ogury.ad.internal.o_2;

import kotlin.jvm.functions.Function0;

public final class LazyRequestSupplier implements Function0 {
    public final j client;
    /**
     * Holds either a String (selector 1) or an n6 (selector 0). The constructor used decides
     * which, and invoke casts it back to that type.
     */
    public final Object extra;
    public final boolean isEncryptionEnabled;
    public final int lazyIndex;
    public final OguryMediation mediation;
    public final String adUnitId;
    public final o_2 info;
    public final int selector;
    public final d options;

    /**
     * Builds the String variant: the selector becomes 1, so invoke passes extra after
     * isEncryptionEnabled.
     */
    public LazyRequestSupplier(j client, o_2 info, d options, String adUnitId, OguryMediation mediation, boolean isEncryptionEnabled, String extra, int lazyIndex) {
        this.selector = 1;
        this.client = client;
        this.info = info;
        this.options = options;
        this.adUnitId = adUnitId;
        this.mediation = mediation;
        this.isEncryptionEnabled = isEncryptionEnabled;
        this.extra = extra;
        this.lazyIndex = lazyIndex;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The constructors only ever set 0 or 1. The String overload takes extra after the
        // encryption flag, while the n6 overload takes it right after options.
        if (this.selector != 0) {
            String str = (String) this.extra;
            return j.a(this.client, this.info, this.options, this.adUnitId, this.mediation, this.isEncryptionEnabled, str, this.lazyIndex);
        }
        return j.a(this.client, this.info, this.options, (n6) this.extra, this.adUnitId, this.mediation, this.isEncryptionEnabled, this.lazyIndex);
    }

    /**
     * Builds the n6 variant with selector 0. Its parameter order matches the j.a overload it will
     * call.
     */
    public LazyRequestSupplier(j client, o_2 info, d options, n6 extra, String adUnitId, OguryMediation mediation, boolean isEncryptionEnabled, int lazyIndex) {
        this.selector = 0;
        this.client = client;
        this.info = info;
        this.options = options;
        this.extra = extra;
        this.adUnitId = adUnitId;
        this.mediation = mediation;
        this.isEncryptionEnabled = isEncryptionEnabled;
        this.lazyIndex = lazyIndex;
    }
}
