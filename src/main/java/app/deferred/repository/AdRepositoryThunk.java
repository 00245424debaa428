/*
 * Defers a call to one of two c.a overloads, chosen by which constructor built the thunk rather
 * than by a kind argument. The (repository, entries) constructor sets kind 0, which yields
 * c.a(repository, entries). The (entries, repository) constructor sets kind 1, which falls to the
 * default branch and yields c.a(entries, repository).
 */
package app.deferred.repository;

import com.drabenex.caldedex.core.domain.adprovider.adrepository.c;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class AdRepositoryThunk
implements Function0 {
    // selects the call made by invoke(); set by the constructor used
    public final int kind;
    public final c repository;
    public final ArrayList entries;

    public AdRepositoryThunk(c repository, ArrayList entries) {
        this.kind = 0;
        this.repository = repository;
        this.entries = entries;
    }

    public AdRepositoryThunk(ArrayList entries, c repository) {
        this.kind = 1;
        this.entries = entries;
        this.repository = repository;
    }

    public final Object invoke() {
        switch (this.kind) {
            default: {
                return c.a(this.entries, this.repository);
            }
            case 0: 
        }
        return c.a(this.repository, this.entries);
    }
}
