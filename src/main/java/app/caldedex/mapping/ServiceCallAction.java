/*
 * Gathers many unrelated deferred calls into one Kotlin no-argument function. The constructor
 * stores an untyped target and a kind, and invoke casts the target to the type that kind expects
 * and hands it to a single call. Callers must pair each kind with a target of the matching type,
 * because a mismatch only shows up as a ClassCastException when invoke runs, not at construction.
 * Nothing is cached, so every invoke repeats its call.
 */
package app.caldedex.mapping;

import com.drabenex.android.caldedex.device_properties.device.network.service.b;
import com.drabenex.caldedex.consent.infrastructure.d;
import com.drabenex.caldedex.core.api.entities.UserProperties;
import com.drabenex.caldedex.core.domain.adprovider.adrepository.D;
import com.drabenex.caldedex.core.domain.adprovider.adrepository.G;
import com.drabenex.caldedex.core.domain.adprovider.adrepository.entities.f;
import com.drabenex.caldedex.core.domain.adprovider.adrepository.entities.l_2;
import com.drabenex.caldedex.core.domain.adprovider.adrepository.s;
import com.drabenex.caldedex.core.domain.adprovider.waterfall.t_2;
import com.drabenex.caldedex.core.domain.banner.impressiontracking.k;
import com.drabenex.caldedex.core.domain.core.Either;
import com.drabenex.caldedex.core.domain.initialization.entities.h;
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError;
import com.drabenex.caldedex.core.domain.tracking.batch.c;
import com.drabenex.caldedex.core.domain.tracking.batch.c$a;
import com.drabenex.caldedex.core.domain.tracking.batch.e;
import com.drabenex.caldedex.core.domain.waterfall.actions.m;
import com.drabenex.caldedex.core.domain.waterfall.actions.prebid.d$a;
import com.drabenex.caldedex.core.domain.waterfall.actions.z_2;
import com.drabenex.caldedex.core.domain.waterfall.entities.result.n;
import com.drabenex.caldedex.core.infrastructure.api.interceptors.g;
import com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch.j;
import com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch.p_2;
import com.drabenex.caldedex.core.infrastructure.api.interceptors.i_2;
import com.drabenex.caldedex.core.infrastructure.dto.q0_2;
import com.fyber.fairbid.sdk.mediation.adapter.pangle.PangleAdapter;
import com.iabtcf.exceptions.TCStringDecodeException;
import com.ogury.ad.OguryBidTokenProvider;
import com.ogury.ad.internal.u7;

import java.io.IOException;
import java.net.UnknownHostException;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import retrofit2.Response;

public final class ServiceCallAction implements Function0 {
    /** Selects which call {@link #invoke()} makes on {@link #target}. */
    public final int kind;
    /**
     * Typed only as Object, and kind fixes its real type. For example, it is a
     * TCStringDecodeException for kind 2 and an IOException for kind 27.
     */
    public final Object target;

    public ServiceCallAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Each branch returns its call's result as Object, so callers must cast it back to
        // whatever that kind produces.
        switch (this.kind) {
            case 0:
                b networkServiceFactory = (b) this.target;
                // Creates an instance of b's inner class a_2, which needs the enclosing b. It
                // passes b's own field c to that instance.
                return networkServiceFactory.new a_2(networkServiceFactory.c);
            case 1:
                d consentReader = (d) this.target;
                // Opens the preferences file named after the package plus "_preferences", the name
                // PreferenceManager uses for default shared preferences. For package
                // com.example.app that is com.example.app_preferences, and mode 0 is MODE_PRIVATE.
                return consentReader.a.getApplicationContext()
                        .getSharedPreferences(consentReader.a.getApplicationContext().getPackageName() + "_preferences", 0);
            case 2:
                // If getMessage returns null, string concatenation writes the text "null" after
                // the prefix.
                return "Error getting vendor id consent status " + ((TCStringDecodeException) this.target).getMessage();
            case 3:
                return c.a((c) this.target);
            case 4:
                return c$a.a((e) this.target);
            case 5:
                return com.drabenex.caldedex.core.domain.userproperties.a_2.b((UserProperties) this.target);
            case 6:
                return m.a((Either.Error) this.target);
            case 7:
                return com.drabenex.caldedex.core.domain.waterfall.actions.prebid.d.a((com.drabenex.caldedex.core.domain.waterfall.actions.prebid.e) this.target);
            case 8:
                return d$a.a((h) this.target);
            case 9:
                return D.a((com.drabenex.caldedex.core.domain.adprovider.adrepository.entities.d) this.target);
            case 10:
                // Kinds 10 and 11 both call G.a but reach different overloads, because the cast
                // picks the parameter type. The same holds for t_2.c in kinds 17 and 18 and for
                // k.a in kinds 21 and 22.
                return G.a((G) this.target);
            case 11:
                return G.a((l_2) this.target);
            case 12:
                return com.drabenex.caldedex.core.domain.adprovider.adrepository.m.a_2.c((f) this.target);
            case 13:
                return s.a((com.drabenex.caldedex.core.domain.adprovider.adrepository.entities.e) this.target);
            case 14:
                return s.b((com.drabenex.caldedex.core.domain.core.d) this.target);
            case 15:
                return PangleAdapter.a((PangleAdapter) this.target);
            case 16:
                return com.drabenex.caldedex.core.domain.adprovider.waterfall.m.a((n) this.target);
            case 17:
                return t_2.c((com.drabenex.caldedex.core.domain.waterfall.entities.result.b.b_2) this.target);
            case 18:
                return t_2.c((com.drabenex.caldedex.core.domain.waterfall.entities.result.b.a_2) this.target);
            case 19:
                return com.drabenex.caldedex.core.infrastructure.api.d.a((q0_2) this.target);
            case 20:
                return com.drabenex.caldedex.core.domain.banner.f.a((AdapterLoadError) this.target);
            case 21:
                return k.a((k) this.target);
            case 22:
                return k.a((com.drabenex.caldedex.core.domain.banner.s) this.target);
            case 23:
                return g.a((g) this.target);
            case 24:
                // The target here is a Kotlin KClass object, not an ordinary Java instance.
                return i_2.a_2.b((KClass) this.target);
            case 25:
                return com.drabenex.caldedex.core.domain.cache.e.a((z_2) this.target);
            case 26:
                return j.a((UnknownHostException) this.target);
            case 27:
                return com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch.k.a((IOException) this.target);
            case 28:
                return p_2.a((Response) this.target);
            // Any kind not listed above lands here, including negatives and values above 28, so
            // the target must then be a u7.
            default:
                return OguryBidTokenProvider.a((u7) this.target);
        }
    }
}
