/*
 * Dagger members injector for NetworkActivity that fills both the inherited prefsHelper and its
 * own apiService, each from its own provider. injectMembers sets the base-class field first,
 * through BaseActivity's static helper, and then the subclass field.
 */
package com.galvibex.android.app.ui.activity.base;

import com.galvibex.android.app.client.ApiNewService;
import com.galvibex.android.app.common.SharedPrefsHelper;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NetworkActivity_MembersInjector implements MembersInjector<NetworkActivity> {
  private final Provider<SharedPrefsHelper> mPrefsHelperProvider;

  private final Provider<ApiNewService> apiServiceProvider;

  public NetworkActivity_MembersInjector(Provider<SharedPrefsHelper> mPrefsHelperProvider,
      Provider<ApiNewService> apiServiceProvider) {
    this.mPrefsHelperProvider = mPrefsHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<NetworkActivity> create(Provider<SharedPrefsHelper> mPrefsHelperProvider,
      Provider<ApiNewService> apiServiceProvider) {
    return new NetworkActivity_MembersInjector(mPrefsHelperProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(NetworkActivity instance) {
    // The base-class field is set through the shared helper, so the inherited field is filled
    // exactly as it is for a plain BaseActivity.
    BaseActivity_MembersInjector.injectPrefsHelper(instance, mPrefsHelperProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.galvibex.android.app.ui.activity.base.NetworkActivity.apiService")
  public static void injectApiService(NetworkActivity instance, ApiNewService apiService) {
    // A plain field assignment, so apiService must remain accessible from this package.
    instance.apiService = apiService;
  }
}
