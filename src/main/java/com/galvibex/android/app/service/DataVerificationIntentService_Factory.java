/*
 * Dagger factory that builds DataVerificationIntentService through its no-argument constructor.
 * create hands out one shared factory, and each get call goes through newInstance and returns a
 * new service object.
 */
package com.galvibex.android.app.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataVerificationIntentService_Factory implements Factory<DataVerificationIntentService> {
  @Override
  public final DataVerificationIntentService get() {
    return newInstance();
  }

  public static DataVerificationIntentService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataVerificationIntentService newInstance() {
    return new DataVerificationIntentService();
  }

  // The holder class loads only on the first create call, so the JVM builds the single factory
  // lazily and only once, even across threads.
  private static final class InstanceHolder {
    static final DataVerificationIntentService_Factory INSTANCE = new DataVerificationIntentService_Factory();
  }
}
