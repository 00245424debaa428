/*
 * A Kotlin one-argument function that binds an adapter and an ad type at construction. It takes
 * the Activity at call time and hands all three to a static GoogleBaseNetworkAdapter method chosen
 * by kind.
 */
package app.velvato.callbacks;

import android.app.Activity;

import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.sdk.mediation.adapter.google.GoogleBaseNetworkAdapter;

import kotlin.jvm.functions.Function1;

public final class VelvaToAdActivityAction implements Function1 {
    /** Selects which adapter call {@link #invoke(Object)} makes. */
    public final int kind;
    public final GoogleBaseNetworkAdapter adapter;
    public final Constants.AdType adType;

    public VelvaToAdActivityAction(GoogleBaseNetworkAdapter googleBaseNetworkAdapter, Constants.AdType adType, int i) {
        this.kind = i;
        this.adapter = googleBaseNetworkAdapter;
        this.adType = adType;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 calls a and any other value calls b. Both expect obj to be an Activity, so
        // anything else throws ClassCastException at the cast, before the adapter is reached. A
        // null obj passes the cast unchanged.
        switch (this.kind) {
            case 0:
                {
                    Constants.AdType adType = this.adType;
                    Activity activity = (Activity) obj;
                    return GoogleBaseNetworkAdapter.a(this.adapter, adType, activity);
                }
            default:
                {
                    Constants.AdType adType = this.adType;
                    Activity activity = (Activity) obj;
                    return GoogleBaseNetworkAdapter.b(this.adapter, adType, activity);
                }
        }
    }
}
