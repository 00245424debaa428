package com.galvibex.android.app.ui.activity.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NetworkActivity_MembersInjector implements MembersInjector<NetworkActivity> {
  @Override
  public void injectMembers(NetworkActivity instance) {
    // No members to inject.
  }
}
