/*
 * Dagger factory whose get builds an AssetLeaderboardRankingViewModel through its no-argument
 * constructor, holding no providers and caching nothing between calls.
 */
package com.galvibex.android.app.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AssetLeaderboardRankingViewModel_Factory implements Factory {
    @Override // javax.inject.Provider
    public final Object get() {
        return new AssetLeaderboardRankingViewModel();
    }
}
