package com.galvibex.android.app.ui.fragment.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Empty body: no fields of NetworkFragment are injected by this class.
 */
@DaggerGenerated
@QualifierMetadata
public final class NetworkFragment_MembersInjector implements MembersInjector<NetworkFragment> {
}
