package com.galvibex.android.app.viewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
    /**
     * The body is empty; nothing is injected into the instance.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(BaseViewModel baseViewModel) {
    }
}
