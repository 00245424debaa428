/*
 * Dagger members injector that fills BaseActivity's prefsHelper field from a provider. The static
 * injectPrefsHelper is reused by subclass injectors such as NetworkActivity's, so the base field
 * is always set through this one method.
 */
package com.galvibex.android.app.ui.activity.base;

import com.galvibex.android.app.common.SharedPrefsHelper;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<SharedPrefsHelper> mPrefsHelperProvider;

  public BaseActivity_MembersInjector(Provider<SharedPrefsHelper> mPrefsHelperProvider) {
    this.mPrefsHelperProvider = mPrefsHelperProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<SharedPrefsHelper> mPrefsHelperProvider) {
    return new BaseActivity_MembersInjector(mPrefsHelperProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Asks the provider for a value on each call; whether that is a shared or a new instance
    // depends on the provider, not on this class.
    injectPrefsHelper(instance, mPrefsHelperProvider.get());
  }

  @InjectedFieldSignature("com.galvibex.android.app.ui.activity.base.BaseActivity.prefsHelper")
  public static void injectPrefsHelper(BaseActivity instance, SharedPrefsHelper prefsHelper) {
    // A direct field write, so prefsHelper must stay visible to this package; making it private
    // would break this line.
    instance.prefsHelper = prefsHelper;
  }
}
