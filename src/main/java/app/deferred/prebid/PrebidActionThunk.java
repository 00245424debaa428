/*
 * Defers one of three static calls on j until invoke() runs; each is given the stored prebid
 * action and entity. Kind 0 reaches j.a after the switch and kind 1 returns j.b. Every other
 * value, such as 2, returns j.c from the default branch.
 */
package app.deferred.prebid;

import com.drabenex.caldedex.core.domain.initialization.entities.h;
import com.drabenex.caldedex.core.domain.waterfall.actions.prebid.j;

import kotlin.jvm.functions.Function0;

public final class PrebidActionThunk
implements Function0 {
    // selects the call made by invoke()
    public final int kind;
    public final j prebidAction;
    public final h entity;

    public PrebidActionThunk(j prebidAction, h entity, int kind) {
        this.kind = kind;
        this.prebidAction = prebidAction;
        this.entity = entity;
    }

    public final Object invoke() {
        switch (this.kind) {
            default: {
                return j.c(this.prebidAction, this.entity);
            }
            case 1: {
                return j.b(this.prebidAction, this.entity);
            }
            case 0: 
        }
        return j.a(this.prebidAction, this.entity);
    }
}
