/*
 * A raw Dagger Factory with empty qualifier and scope metadata; the suppressed warnings cover its
 * raw Factory and Object return type.
 */
package com.galvibex.android.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelFactory_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
