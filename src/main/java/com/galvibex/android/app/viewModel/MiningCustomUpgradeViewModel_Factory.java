/*
 * Dagger factory for MiningCustomUpgradeViewModel: get calls the no-argument constructor and
 * returns the object typed as Object, with no providers consulted.
 */
package com.galvibex.android.app.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MiningCustomUpgradeViewModel_Factory implements Factory {
    @Override // javax.inject.Provider
    public final Object get() {
        // returns a new instance on every call
        return new MiningCustomUpgradeViewModel();
    }
}
