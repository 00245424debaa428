/*
 * Dagger members injector for MiningListViewModel with an empty injectMembers, so the passed
 * instance is left unchanged.
 */
package com.galvibex.android.app.viewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MiningListViewModel_MembersInjector implements MembersInjector<MiningListViewModel> {
    @Override // dagger.MembersInjector
    public void injectMembers(MiningListViewModel miningListViewModel) {
    }
}
