/*
 * Dagger members injector for CacheInvalidateIntentService whose injectMembers writes nothing, so
 * an injected instance stays as its constructor left it.
 */
package com.galvibex.android.app.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
public final class CacheInvalidateIntentService_MembersInjector
    implements MembersInjector<CacheInvalidateIntentService> {
  @Override
  public void injectMembers(CacheInvalidateIntentService instance) {
  }
}
