/*
 * Dagger members injector for AssetLeaderboardRankingViewModel whose injectMembers body is empty,
 * so calling it leaves the passed instance unchanged.
 */
package com.galvibex.android.app.viewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AssetLeaderboardRankingViewModel_MembersInjector implements MembersInjector<AssetLeaderboardRankingViewModel> {
    @Override // dagger.MembersInjector
    public void injectMembers(AssetLeaderboardRankingViewModel assetLeaderboardRankingViewModel) {
    }
}
