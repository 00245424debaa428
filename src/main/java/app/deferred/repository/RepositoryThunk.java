/*
 * Defers one of two static calls on g until invoke() runs; each is given the stored repository and
 * supplier. Kind 0 reaches g.a after the switch. Every other value returns g.b from the default
 * branch.
 */
package app.deferred.repository;

import com.drabenex.caldedex.core.domain.adprovider.adrepository.g;

import kotlin.jvm.functions.Function0;

public final class RepositoryThunk
implements Function0 {
    // selects the call made by invoke()
    public final int kind;
    public final g repository;
    public final Function0 supplier;

    public RepositoryThunk(g repository, Function0 supplier, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.supplier = supplier;
    }

    public final Object invoke() {
        switch (this.kind) {
            default: {
                return g.b(this.repository, this.supplier);
            }
            case 0: 
        }
        return g.a(this.repository, this.supplier);
    }
}
