/*
 * Builds the application object graph from AppModule and NetworkModule. The Builder demands both
 * modules, and build wires every provider once in initialize. Each provider is lazy, so nothing is
 * created until an inject method first calls get, which then builds the chain on demand.
 * SharedPreferences feeds SharedPrefsHelper; Application, SharedPreferences and Gson feed
 * OkHttpClient; OkHttpClient and Gson feed Retrofit; Retrofit feeds ApiNewService. The inject
 * methods only read these providers, so all injected callers share the same instances for the life
 * of the component.
 */
package com.galvibex.android.app.di;

import android.app.Application;
import android.content.SharedPreferences;
import com.galvibex.android.app.client.ApiNewService;
import com.galvibex.android.app.common.SharedPrefsHelper;
import com.galvibex.android.app.common.SharedPrefsHelper_Factory;
import com.galvibex.android.app.service.CacheInvalidateIntentService;
import com.galvibex.android.app.service.DataVerificationIntentService;
import com.galvibex.android.app.service.DownloadGameIntentService;
import com.galvibex.android.app.utility.game.GameLiveData;
import com.galvibex.android.app.service.NetworkIntentService;
import com.galvibex.android.app.service.NetworkIntentService_MembersInjector;
import com.galvibex.android.app.ui.activity.base.BaseActivity;
import com.galvibex.android.app.ui.activity.base.BaseActivity_MembersInjector;
import com.galvibex.android.app.ui.activity.base.NetworkActivity;
import com.galvibex.android.app.ui.activity.base.NetworkActivity_MembersInjector;
import com.galvibex.android.app.ui.fragment.base.NetworkFragment;
import com.galvibex.android.app.ui.fragment.base.NetworkFragment_MembersInjector;
import com.galvibex.android.app.ui.fragment.dialog.BaseDialogFragment;
import com.galvibex.android.app.ui.fragment.dialog.BaseDialogFragment_MembersInjector;
import com.galvibex.android.app.viewModel.BaseViewModel;
import com.galvibex.android.app.viewModel.BaseViewModel_MembersInjector;
import com.google.gson.Gson;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The AppComponent graph, written out the way Dagger generates it: every @Singleton binding is
 * held once through DoubleCheck, and each inject method fills the fields through the class's
 * MembersInjector.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  // Not instantiable; builder() is the only entry point.
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull rejects a null module here with a NullPointerException, before
      // build runs.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was never called. A module set twice keeps the
     * last value.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      return new AppComponentImpl(appModule, networkModule);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    private Provider<Application> provideApplicationProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ApiNewService> provideRetrofitNewApiProvider;

    private AppComponentImpl(AppModule appModuleParam, NetworkModule networkModuleParam) {
      initialize(appModuleParam, networkModuleParam);
    }

    /**
     * Order matters wherever a provider is passed as a value. SharedPrefsHelper_Factory.create
     * receives provideSharedPreferencesProvider, and the ApiNewService factory receives
     * provideRetrofitProvider. Both must therefore be assigned above those lines, or the factories
     * would be handed null. The lambdas read fields only when get runs, so their order does not
     * matter.
     */
    private void initialize(final AppModule appModuleParam, final NetworkModule networkModuleParam) {
      // checkNotNullFromProvides makes a null returned by the @Provides method fail with
      // NullPointerException on the first get. DoubleCheck then caches the result, so the module
      // method runs at most once.
      this.provideApplicationProvider = DoubleCheck.provider(
          (Provider<Application>) () -> Preconditions.checkNotNullFromProvides(appModuleParam.provideApplication()));
      this.provideSharedPreferencesProvider = DoubleCheck.provider(
          (Provider<SharedPreferences>) () -> Preconditions.checkNotNullFromProvides(appModuleParam.provideSharedPreferences()));
      this.sharedPrefsHelperProvider = DoubleCheck.provider(SharedPrefsHelper_Factory.create(provideSharedPreferencesProvider));
      this.provideGsonProvider = DoubleCheck.provider(
          (Provider<Gson>) () -> Preconditions.checkNotNullFromProvides(networkModuleParam.provideGson()));
      // The first get also builds Application, SharedPreferences and Gson if they do not exist
      // yet. The Gson passed here is the same instance that Retrofit receives below.
      this.provideOkHttpClientProvider = DoubleCheck.provider(
          (Provider<OkHttpClient>) () -> Preconditions.checkNotNullFromProvides(networkModuleParam.provideOkHttpClient(
              provideApplicationProvider.get(), provideSharedPreferencesProvider.get(), provideGsonProvider.get())));
      this.provideRetrofitProvider = DoubleCheck.provider(
          (Provider<Retrofit>) () -> Preconditions.checkNotNullFromProvides(networkModuleParam.provideRetrofit(
              provideOkHttpClientProvider.get(), provideGsonProvider.get())));
      this.provideRetrofitNewApiProvider = DoubleCheck.provider(
          NetworkModule_ProvideRetrofitNewApiFactory.create(networkModuleParam, provideRetrofitProvider));
    }

    @Override
    public void inject(BaseActivity activity) {
      BaseActivity_MembersInjector.injectPrefsHelper(activity, sharedPrefsHelperProvider.get());
    }

    @Override
    public void inject(NetworkActivity activity) {
      // Passing a NetworkActivity to BaseActivity's injector means it is a BaseActivity subtype.
      // It therefore receives the prefs helper as well as the API service, while
      // inject(BaseActivity) sets only the helper.
      BaseActivity_MembersInjector.injectPrefsHelper(activity, sharedPrefsHelperProvider.get());
      NetworkActivity_MembersInjector.injectApiService(activity, provideRetrofitNewApiProvider.get());
    }

    @Override
    public void inject(NetworkIntentService service) {
      injectNetworkIntentService(service);
    }

    @Override
    public void inject(DataVerificationIntentService service) {
      // DataVerificationIntentService and DownloadGameIntentService go through the same helper as
      // NetworkIntentService, so all three get the same two fields.
      injectNetworkIntentService(service);
    }

    @Override
    public void inject(DownloadGameIntentService service) {
      injectNetworkIntentService(service);
    }

    /**
     * Empty: injection leaves a CacheInvalidateIntentService unchanged, so it must not rely on
     * fields injected by this component.
     */
    @Override
    public void inject(CacheInvalidateIntentService service) {
    }

    @Override
    public void inject(GameLiveData gameLiveData) {
      // Sets the field directly instead of through a MembersInjector, so mPrefsHelper has to stay
      // accessible from this package.
      gameLiveData.mPrefsHelper = sharedPrefsHelperProvider.get();
    }

    @Override
    public void inject(NetworkFragment fragment) {
      NetworkFragment_MembersInjector.injectApiService(fragment, provideRetrofitNewApiProvider.get());
    }

    @Override
    public void inject(BaseDialogFragment fragment) {
      BaseDialogFragment_MembersInjector.injectApiService(fragment, provideRetrofitNewApiProvider.get());
      BaseDialogFragment_MembersInjector.injectMPrefsHelper(fragment, sharedPrefsHelperProvider.get());
    }

    @Override
    public void inject(BaseViewModel viewModel) {
      BaseViewModel_MembersInjector.injectApiService(viewModel, provideRetrofitNewApiProvider.get());
      BaseViewModel_MembersInjector.injectPrefsHelper(viewModel, sharedPrefsHelperProvider.get());
    }

    /**
     * Used by the three service inject methods. Both values come from scoped providers, so every
     * service receives the same helper and the same API instance.
     */
    private void injectNetworkIntentService(NetworkIntentService instance) {
      NetworkIntentService_MembersInjector.injectMPrefsHelper(instance, sharedPrefsHelperProvider.get());
      NetworkIntentService_MembersInjector.injectMNewApiService(instance, provideRetrofitNewApiProvider.get());
    }
  }
}
