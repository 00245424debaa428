/*
 * Defers one of two static calls on c until invoke() is called; each is given the stored prebid
 * action and entity. Kind 0 falls out of the switch to c.a. Any other kind returns c.b from the
 * default branch.
 */
package app.deferred.prebid;

import com.drabenex.caldedex.core.domain.initialization.entities.h;
import com.drabenex.caldedex.core.domain.waterfall.actions.prebid.c;

import kotlin.jvm.functions.Function0;

public final class PrebidInitThunk
implements Function0 {
    // selects the call made by invoke()
    public final int kind;
    public final c prebidAction;
    public final h entity;

    public PrebidInitThunk(c prebidAction, h entity, int kind) {
        this.kind = kind;
        this.prebidAction = prebidAction;
        this.entity = entity;
    }

    public final Object invoke() {
        switch (this.kind) {
            default: {
                return c.b(this.prebidAction, this.entity);
            }
            case 0: 
        }
        return c.a(this.prebidAction, this.entity);
    }
}
