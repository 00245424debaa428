/*
 * Defers one of five calls behind a Function0, chosen by the integer mode. The four captured
 * values are stored as Object and cast back only when invoke() runs. Modes 0, 2, 3 and 4 forward
 * them to static helpers, while mode 1 builds a message string instead. A caller must pair each
 * mode with arguments of the types its branch casts to, or invoke() throws ClassCastException.
 */
package androidx.work.impl.utils;

import android.content.Context;

import androidx.work.ForegroundInfo;

import com.drabenex.caldedex.core.domain.initialization.entities.h;
import com.drabenex.caldedex.core.domain.waterfall.actions.prebid.c;
import com.drabenex.caldedex.mediation.velvato.adapter.AdManager;
import com.drabenex.caldedex.mediation.velvato.domain.entities.VelvaToResult;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.sa;
import com.ogury.ad.internal.s7;
import com.ogury.ad.internal.v_2;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class d implements Function0 {
    // Selects which call invoke() makes with the four captured values.
    public final int a;
    public final Object b;
    public final Object c_3;
    public final Object d;
    public final Object e;

    public d(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.a = i;
        this.b = obj;
        this.c_3 = obj2;
        this.d = obj3;
        this.e = obj4;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return WorkForegroundUpdater.a((WorkForegroundUpdater) this.b, (UUID) this.c_3, (ForegroundInfo) this.d, (Context) this.e);
            case 1:
                // Concatenation turns a null placement id or impression data into the text "null",
                // but a null d value throws when getInternalImpressionId() is called on it.
                return ((AdManager) this.b).f() + " doOnShow placementId: " + ((String) this.c_3) + " | x3m_impression_id: " + ((VelvaToResult.Success) this.d).getInternalImpressionId() + " | impressionData: " + ((ImpressionData) this.e);
            case 2:
                return NetworkAdapter.a((sa) this.b, (NetworkAdapter) this.c_3, (FetchOptions) this.d, (Integer) this.e);
            case 3:
                return c.a((c) this.b, (h) this.c_3, (com.drabenex.caldedex.core.domain.core.d) this.d, (String) this.e);
            default:
                return com.ogury.ad.common.a_2.a((com.ogury.ad.common.a_2) this.b, (s7) this.c_3, (v_2) this.d, (Context) this.e);
        }
    }
}
