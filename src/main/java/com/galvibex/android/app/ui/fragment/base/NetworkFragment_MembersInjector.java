/*
 * Sets NetworkFragment's apiService field from a Dagger provider. create or the constructor keeps
 * the provider, and injectMembers fetches one ApiNewService per call and assigns it through the
 * static injectApiService.
 */
package com.galvibex.android.app.ui.fragment.base;

import com.galvibex.android.app.client.ApiNewService;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for NetworkFragment: the API service.
 */
@QualifierMetadata
@DaggerGenerated
public final class NetworkFragment_MembersInjector implements MembersInjector<NetworkFragment> {
  private final Provider<ApiNewService> apiServiceProvider;

  public NetworkFragment_MembersInjector(Provider<ApiNewService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<NetworkFragment> create(Provider<ApiNewService> apiServiceProvider) {
    return new NetworkFragment_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(NetworkFragment instance) {
    // get() is called again on every injection, so whether fragments share one service depends on
    // the provider's binding scope.
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.galvibex.android.app.ui.fragment.base.NetworkFragment.apiService")
  public static void injectApiService(NetworkFragment instance, ApiNewService apiService) {
    // This is a direct field write, so apiService must stay accessible from this package, not
    // private.
    instance.apiService = apiService;
  }
}
