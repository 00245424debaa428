/*
 * Keeps the two providers given to the constructor or to create. Each injectMembers call asks both
 * providers for a value and writes it through the static setters of
 * NetworkIntentService_MembersInjector, which hold the field assignment for the parent class.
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
 * Dagger members injector for DataVerificationIntentService: the members it inherits from NetworkIntentService.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
public final class DataVerificationIntentService_MembersInjector implements MembersInjector<DataVerificationIntentService> {
  private final Provider<SharedPrefsHelper> mPrefsHelperProvider;

  private final Provider<ApiNewService> mNewApiServiceProvider;

  public DataVerificationIntentService_MembersInjector(Provider<SharedPrefsHelper> mPrefsHelperProvider,
      Provider<ApiNewService> mNewApiServiceProvider) {
    this.mPrefsHelperProvider = mPrefsHelperProvider;
    this.mNewApiServiceProvider = mNewApiServiceProvider;
  }

  public static MembersInjector<DataVerificationIntentService> create(Provider<SharedPrefsHelper> mPrefsHelperProvider,
      Provider<ApiNewService> mNewApiServiceProvider) {
    return new DataVerificationIntentService_MembersInjector(mPrefsHelperProvider, mNewApiServiceProvider);
  }

  @Override
  public void injectMembers(DataVerificationIntentService instance) {
    // Providers are read at injection time, not at construction, so the provider's binding decides
    // whether repeated injections share one helper; the helper is set before the API service.
    NetworkIntentService_MembersInjector.injectMPrefsHelper(instance, mPrefsHelperProvider.get());
    NetworkIntentService_MembersInjector.injectMNewApiService(instance, mNewApiServiceProvider.get());
  }
}
