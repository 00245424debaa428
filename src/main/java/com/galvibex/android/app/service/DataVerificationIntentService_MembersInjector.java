package com.galvibex.android.app.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for DataVerificationIntentService. It declares no injected members.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
public final class DataVerificationIntentService_MembersInjector
    implements MembersInjector<DataVerificationIntentService> {
}
