/*
 * Packs one of four deferred actions into a single Function0, chosen by variant. Variant 0 builds
 * a rewarded completion message. Variant 1 either runs an optional callback or sets a MutableState
 * to true. Variants 2 and 3 pass a WaterfallResult plus a flag to a repository or entry handler.
 * The two narrow constructors fix variants 1 and 3 and place their arguments in the slots that
 * invoke casts from.
 */
package com.drabenex.caldedex.mediation.velvato.adapter;

import androidx.compose.runtime.MutableState;

import com.drabenex.caldedex.core.domain.adprovider.adrepository.AdRepositoryEntry;
import com.drabenex.caldedex.core.domain.adprovider.adrepository.AdRepositoryImpl;
import com.drabenex.caldedex.core.domain.waterfall.entities.result.WaterfallResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdapterDeferredAction implements Function0 {
    // Selects which deferred action runs; target and argument depend on it
    public final int variant;
    /**
     * Holds the manager, repository, callback or result, depending on variant. Its runtime type
     * must match the cast in that variant's branch.
     */
    public final Object target;
    /**
     * In variant 1 this picks the branch. In the other variants it is passed through to the
     * handler.
     */
    public final boolean flag;
    public final Object argument;

    /**
     * General constructor: the caller must pair the variant with objects whose runtime types match
     * the casts in invoke, or invoke throws ClassCastException.
     */
    public AdapterDeferredAction(Object obj, Comparable comparable, boolean z, int i) {
        this.variant = i;
        this.target = obj;
        this.argument = comparable;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return RewardedManagerImp$rewardedListener$1.completionMessage((RewardedManagerImp) this.target, (String) this.argument, this.flag);
            case 1:
                boolean z = this.flag;
                Object obj = this.target;
                Object obj2 = this.argument;
                // When the flag is true, the callback runs if present, and a null callback is
                // skipped. When the flag is false, the state is set to true and no callback runs.
                if (z) {
                    Function0 function0 = (Function0) obj;
                    if (function0 != null) {
                        function0.invoke();
                    }
                } else {
                    ((MutableState) obj2).setValue(Boolean.TRUE);
                }
                // Variant 1 has no result of its own, so it returns Unit to satisfy Function0.
                return Unit.INSTANCE;
            case 2:
                return AdRepositoryImpl.handleResult((AdRepositoryImpl) this.target, (WaterfallResult) this.argument, this.flag);
            default:
                // In this branch the target is the result and the argument is the entry, the
                // reverse of variant 2, where the repository is the target.
                return AdRepositoryEntry.handleResult((WaterfallResult) this.target, this.flag, (AdRepositoryEntry) this.argument);
        }
    }

    /**
     * Fixes variant 1: the callback, which may be null, goes in target and the state goes in
     * argument.
     */
    public AdapterDeferredAction(boolean z, Function0 function0, MutableState mutableState) {
        this.variant = 1;
        this.flag = z;
        this.target = function0;
        this.argument = mutableState;
    }

    /**
     * Fixes variant 3 and stores the result as target and the entry as argument, matching the
     * default branch's casts.
     */
    public AdapterDeferredAction(WaterfallResult dVar, boolean z, AdRepositoryEntry cVar) {
        this.variant = 3;
        this.target = dVar;
        this.flag = z;
        this.argument = cVar;
    }
}
