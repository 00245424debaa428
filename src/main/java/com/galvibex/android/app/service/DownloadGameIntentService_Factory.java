/*
 * Dagger factory that builds DownloadGameIntentService through its no-argument constructor. create
 * hands out one shared factory, and each get call goes through newInstance and returns a new
 * service object.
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
public final class DownloadGameIntentService_Factory implements Factory<DownloadGameIntentService> {
  @Override
  public final DownloadGameIntentService get() {
    return newInstance();
  }

  public static DownloadGameIntentService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DownloadGameIntentService newInstance() {
    return new DownloadGameIntentService();
  }

  // The holder class loads only on the first create call, so the JVM builds the single factory
  // lazily and only once, even across threads.
  private static final class InstanceHolder {
    static final DownloadGameIntentService_Factory INSTANCE = new DownloadGameIntentService_Factory();
  }
}
