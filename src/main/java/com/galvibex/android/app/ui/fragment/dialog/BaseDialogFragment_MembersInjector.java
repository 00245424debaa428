/*
 * Fills BaseDialogFragment's apiService and mPrefsHelper fields from two Dagger providers held
 * since construction. injectMembers asks each provider for a value on every call and writes the
 * fields in order, the API service first. The two static inject methods write one field each and
 * can also be called on their own.
 */
package com.galvibex.android.app.ui.fragment.dialog;

import com.galvibex.android.app.client.ApiNewService;
import com.galvibex.android.app.common.SharedPrefsHelper;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for BaseDialogFragment: the API service and the preferences helper.
 */
@QualifierMetadata
@DaggerGenerated
public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<ApiNewService> apiServiceProvider;

  private final Provider<SharedPrefsHelper> mPrefsHelperProvider;

  public BaseDialogFragment_MembersInjector(Provider<ApiNewService> apiServiceProvider, Provider<SharedPrefsHelper> mPrefsHelperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mPrefsHelperProvider = mPrefsHelperProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(Provider<ApiNewService> apiServiceProvider, Provider<SharedPrefsHelper> mPrefsHelperProvider) {
    return new BaseDialogFragment_MembersInjector(apiServiceProvider, mPrefsHelperProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    // The calls run in sequence with no catch, so if the first provider's get() throws, the
    // preferences helper is never set.
    injectApiService(instance, apiServiceProvider.get());
    injectMPrefsHelper(instance, mPrefsHelperProvider.get());
  }

  @InjectedFieldSignature("com.galvibex.android.app.ui.fragment.dialog.BaseDialogFragment.apiService")
  public static void injectApiService(BaseDialogFragment instance, ApiNewService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.galvibex.android.app.ui.fragment.dialog.BaseDialogFragment.mPrefsHelper")
  public static void injectMPrefsHelper(BaseDialogFragment instance, SharedPrefsHelper mPrefsHelper) {
    // Like apiService, this field is assigned directly, so it must be accessible from this
    // package.
    instance.mPrefsHelper = mPrefsHelper;
  }
}
