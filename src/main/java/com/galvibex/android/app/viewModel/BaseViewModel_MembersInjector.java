/*
 * Sets the two injected fields of a BaseViewModel from two Dagger providers. injectMembers asks
 * each provider for a value and assigns it through the matching static inject method, the API
 * service first and the preferences helper second. The static setters can also be called on their
 * own with a ready value, which writes the field directly with no provider involved.
 */
package com.galvibex.android.app.viewModel;

import com.galvibex.android.app.client.ApiNewService;
import com.galvibex.android.app.common.SharedPrefsHelper;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for BaseViewModel: the API service and the preferences helper.
 */
@QualifierMetadata
@DaggerGenerated
public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<ApiNewService> apiServiceProvider;

  private final Provider<SharedPrefsHelper> prefsHelperProvider;

  public BaseViewModel_MembersInjector(Provider<ApiNewService> apiServiceProvider, Provider<SharedPrefsHelper> prefsHelperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.prefsHelperProvider = prefsHelperProvider;
  }

  public static MembersInjector<BaseViewModel> create(Provider<ApiNewService> apiServiceProvider, Provider<SharedPrefsHelper> prefsHelperProvider) {
    return new BaseViewModel_MembersInjector(apiServiceProvider, prefsHelperProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // Each call fetches from the providers anew, so whether two view models share a service
    // depends on how the providers are scoped.
    injectApiService(instance, apiServiceProvider.get());
    injectPrefsHelper(instance, prefsHelperProvider.get());
  }

  @InjectedFieldSignature("com.galvibex.android.app.viewModel.BaseViewModel.apiService")
  public static void injectApiService(BaseViewModel instance, ApiNewService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.galvibex.android.app.viewModel.BaseViewModel.prefsHelper")
  public static void injectPrefsHelper(BaseViewModel instance, SharedPrefsHelper prefsHelper) {
    instance.prefsHelper = prefsHelper;
  }
}
