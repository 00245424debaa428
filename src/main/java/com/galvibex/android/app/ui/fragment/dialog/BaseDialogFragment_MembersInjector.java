package com.galvibex.android.app.ui.fragment.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Empty body: no fields of BaseDialogFragment are injected by this class.
 */
@DaggerGenerated
@QualifierMetadata
public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
}
