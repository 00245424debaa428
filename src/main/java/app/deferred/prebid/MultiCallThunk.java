/*
 * Holds three untyped arguments and, on invoke(), casts them to the types that the kind-selected
 * static call expects, then returns that call's result. Kinds 0 to 6 each pair with one call and
 * its own argument types, and any other kind goes to the default branch. The fields are plain
 * Object, so a kind that does not match the stored arguments is not caught at construction; the
 * cast inside invoke() throws ClassCastException instead.
 */
package app.deferred.prebid;

import android.content.Context;

import com.drabenex.caldedex.core.api.entities.InstanceError;
import com.drabenex.caldedex.core.domain.adprovider.adrepository.m;
import com.drabenex.caldedex.core.domain.core.d;
import com.drabenex.caldedex.core.domain.initialization.entities.h;
import com.drabenex.caldedex.core.domain.waterfall.actions.prebid.j;
import com.drabenex.caldedex.core.domain.waterfall.entities.request.e;
import com.drabenex.caldedex.core.domain.waterfall.entities.result.o_2;
import com.ogury.ad.internal.v_2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class MultiCallThunk
implements Function0 {
    // selects the call made by invoke() and how the arguments are cast
    public final int kind;
    public final Object target;
    public final Object entity;
    public final Object payload;

    public MultiCallThunk(Object target, int kind, Object entity, Object payload) {
        this.kind = kind;
        this.target = target;
        this.entity = entity;
        this.payload = payload;
    }

    public final Object invoke() {
        // Kinds 0 and 1 both call j.a with a j target and an h entity. Only the payload type
        // differs, an InstanceError for kind 0 and a d for kind 1, and that type selects which
        // overload runs.
        switch (this.kind) {
            default: {
                return com.ogury.ad.common.a_2.a((com.ogury.ad.common.a_2)this.target, (v_2)this.entity, (Context)this.payload);
            }
            case 6: {
                return com.drabenex.caldedex.core.domain.adprovider.waterfall.m.a((com.drabenex.caldedex.core.domain.adprovider.waterfall.m)this.target, (o_2)this.entity, (ArrayList)this.payload);
            }
            case 5: {
                return com.drabenex.caldedex.core.domain.waterfall.entities.result.b.b_2.a((com.drabenex.caldedex.core.domain.waterfall.entities.result.b.b_2)this.target, (e)this.entity, (Float)this.payload);
            }
            case 4: {
                // Kinds 3 and 4 both expect a Boolean entity and a c payload. They differ in the
                // target type, m.a_2 versus a_2.a_3, and in the method called, c.b versus c.a.
                return com.drabenex.caldedex.core.domain.adprovider.adrepository.c.b((m.a_2)this.target, (Boolean)this.entity, (com.drabenex.caldedex.core.domain.adprovider.adrepository.c)this.payload);
            }
            case 3: {
                return com.drabenex.caldedex.core.domain.adprovider.adrepository.c.a((com.drabenex.caldedex.core.domain.adprovider.adrepository.a_2.a_3)this.target, (Boolean)this.entity, (com.drabenex.caldedex.core.domain.adprovider.adrepository.c)this.payload);
            }
            case 2: {
                return j.a((j)this.target, (com.drabenex.caldedex.core.domain.waterfall.entities.bid.b)this.entity, (InstanceError)this.payload);
            }
            case 1: {
                return j.a((j)this.target, (h)this.entity, (d)this.payload);
            }
            case 0: 
        }
        return j.a((j)this.target, (h)this.entity, (InstanceError)this.payload);
    }
}
