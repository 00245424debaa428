/*
 * Implements ViewBinding with no fields of its own, and getRoot is its only member.
 */
package com.drabenex.caldedex.mediation.prebid_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityPrebidMobileRenderBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return null;
    }
}
