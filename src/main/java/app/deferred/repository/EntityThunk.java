/*
 * Defers a single-argument call on the stored entity until invoke() runs. Kind 0 leaves the switch
 * and returns m.a(entity). Any other kind, such as 1, returns a.a(entity) from the default branch.
 */
package app.deferred.repository;

import com.drabenex.caldedex.core.domain.adprovider.adrepository.m;
import com.drabenex.caldedex.core.domain.adprovider.adrepository.entities.c;
import com.drabenex.caldedex.core.domain.adprovider.waterfall.b.a;

import kotlin.jvm.functions.Function0;

public final class EntityThunk
implements Function0 {
    // selects the call made by invoke()
    public final int kind;
    public final c entity;

    public EntityThunk(c entity, int kind) {
        this.kind = kind;
        this.entity = entity;
    }

    public final Object invoke() {
        switch (this.kind) {
            default: {
                return a.a(this.entity);
            }
            case 0: 
        }
        return m.a(this.entity);
    }
}
