/*
 * Defers one of four static calls on c, chosen by kind, until invoke() runs; each takes the stored
 * result and repository. Kind 0 calls c.c, kind 1 calls c.a(result, repository), kind 2 calls
 * c.a(repository, result), and any other value calls c.b.
 */
package app.deferred.repository;

import com.drabenex.caldedex.core.domain.adprovider.adrepository.c;
import com.drabenex.caldedex.core.domain.waterfall.entities.result.d;

import kotlin.jvm.functions.Function0;

public final class AdRepositoryResultThunk
implements Function0 {
    // selects the call made by invoke()
    public final int kind;
    public final d result;
    public final c repository;

    /**
     * This two-argument constructor always sets kind 2, so invoke() makes the c.a(repository,
     * result) call. Its parameters come in the reverse order of the three-argument constructor.
     */
    public AdRepositoryResultThunk(c repository, d result) {
        this.kind = 2;
        this.repository = repository;
        this.result = result;
    }

    public AdRepositoryResultThunk(d result, c repository, int kind) {
        this.kind = kind;
        this.result = result;
        this.repository = repository;
    }

    public final Object invoke() {
        switch (this.kind) {
            default: {
                return c.b(this.result, this.repository);
            }
            case 2: {
                return c.a(this.repository, this.result);
            }
            case 1: {
                return c.a(this.result, this.repository);
            }
            case 0: 
        }
        return c.c(this.result, this.repository);
    }
}
