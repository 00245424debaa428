/*
 * Supplies SharedPrefsHelper instances to Dagger. The component either holds one factory made by
 * create around a SharedPreferences provider and calls get, or calls newInstance directly with
 * preferences it already has.
 */
package com.galvibex.android.app.common;

import android.content.SharedPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory for SharedPrefsHelper; builds it from the provided preferences. The
 * singleton scope is applied by the component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SharedPrefsHelper_Factory implements Factory<SharedPrefsHelper> {
  private final Provider<SharedPreferences> mSharedPrefsProvider;

  public SharedPrefsHelper_Factory(Provider<SharedPreferences> mSharedPrefsProvider) {
    this.mSharedPrefsProvider = mSharedPrefsProvider;
  }

  @Override
  public final SharedPrefsHelper get() {
    // Each call asks the provider for preferences again and constructs a new helper; nothing is
    // cached here.
    return newInstance(mSharedPrefsProvider.get());
  }

  public static SharedPrefsHelper_Factory create(Provider<SharedPreferences> mSharedPrefsProvider) {
    return new SharedPrefsHelper_Factory(mSharedPrefsProvider);
  }

  /**
   * Needs no provider, so it can be used wherever the preferences are already at hand.
   */
  public static SharedPrefsHelper newInstance(SharedPreferences mSharedPrefs) {
    return new SharedPrefsHelper(mSharedPrefs);
  }
}
