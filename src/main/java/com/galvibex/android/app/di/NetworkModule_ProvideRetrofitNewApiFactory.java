/*
 * Dagger factory that supplies ApiNewService. get pulls a Retrofit from the injected provider and
 * hands it, with the stored NetworkModule, to the static provideRetrofitNewApi, which calls the
 * module's method and rejects a null result. The factory holds no built instance, so every get
 * asks the module again.
 */
package com.galvibex.android.app.di;

import com.galvibex.android.app.client.ApiNewService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

/**
 * Builds the ApiNewService from the module and the Retrofit instance; the scoping is done by the
 * caller.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideRetrofitNewApiFactory implements Factory<ApiNewService> {
  private final NetworkModule module;

  /**
   * Resolved lazily: a Retrofit is requested only when get runs, not when the factory is created.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRetrofitNewApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final ApiNewService get() {
    return provideRetrofitNewApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideRetrofitNewApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRetrofitNewApiFactory(module, retrofitProvider);
  }

  public static ApiNewService provideRetrofitNewApi(NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so null never enters the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitNewApi(retrofit));
  }
}
