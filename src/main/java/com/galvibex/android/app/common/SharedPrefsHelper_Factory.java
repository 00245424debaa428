package com.galvibex.android.app.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory for SharedPrefsHelper; the empty metadata annotations mean it has no
 * scope or qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedPrefsHelper_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
