/*
 * Dagger members injector for MiningCustomUpgradeViewModel whose injectMembers body is empty, so
 * calling it leaves the passed instance unchanged.
 */
package com.galvibex.android.app.viewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MiningCustomUpgradeViewModel_MembersInjector implements MembersInjector<MiningCustomUpgradeViewModel> {
    @Override // dagger.MembersInjector
    public void injectMembers(MiningCustomUpgradeViewModel miningCustomUpgradeViewModel) {
    }
}
