package com.galvibex.android.app.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for NetworkIntentService. It declares no injected members.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
public final class NetworkIntentService_MembersInjector implements MembersInjector<NetworkIntentService> {
}
