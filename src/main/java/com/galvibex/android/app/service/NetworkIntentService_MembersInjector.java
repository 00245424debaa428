/*
 * Sets two fields on NetworkIntentService from Dagger providers. injectMembers reads each provider
 * once per call and passes the values to the static injectMPrefsHelper and injectMNewApiService
 * methods. The injectors for DataVerificationIntentService and DownloadGameIntentService call
 * these same methods, so the assignment for these fields lives in one place.
 */
package com.galvibex.android.app.service;

import com.galvibex.android.app.client.ApiNewService;
import com.galvibex.android.app.common.SharedPrefsHelper;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for NetworkIntentService: the preferences helper and the API service.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
public final class NetworkIntentService_MembersInjector implements MembersInjector<NetworkIntentService> {
  private final Provider<SharedPrefsHelper> mPrefsHelperProvider;

  private final Provider<ApiNewService> mNewApiServiceProvider;

  public NetworkIntentService_MembersInjector(Provider<SharedPrefsHelper> mPrefsHelperProvider,
      Provider<ApiNewService> mNewApiServiceProvider) {
    this.mPrefsHelperProvider = mPrefsHelperProvider;
    this.mNewApiServiceProvider = mNewApiServiceProvider;
  }

  public static MembersInjector<NetworkIntentService> create(Provider<SharedPrefsHelper> mPrefsHelperProvider,
      Provider<ApiNewService> mNewApiServiceProvider) {
    return new NetworkIntentService_MembersInjector(mPrefsHelperProvider, mNewApiServiceProvider);
  }

  @Override
  public void injectMembers(NetworkIntentService instance) {
    // get runs on every call, so one injector can fill several services; whether those services
    // share a helper depends on the provider's binding.
    NetworkIntentService_MembersInjector.injectMPrefsHelper(instance, mPrefsHelperProvider.get());
    NetworkIntentService_MembersInjector.injectMNewApiService(instance, mNewApiServiceProvider.get());
  }

  // This is a plain field assignment, so the field must be visible to this class in the same
  // package, and making it private would break this setter; a null argument is stored as given.
  @InjectedFieldSignature("com.galvibex.android.app.service.NetworkIntentService.mPrefsHelper")
  public static void injectMPrefsHelper(NetworkIntentService instance, SharedPrefsHelper mPrefsHelper) {
    instance.mPrefsHelper = mPrefsHelper;
  }

  @InjectedFieldSignature("com.galvibex.android.app.service.NetworkIntentService.mNewApiService")
  public static void injectMNewApiService(NetworkIntentService instance, ApiNewService mNewApiService) {
    instance.mNewApiService = mNewApiService;
  }
}
