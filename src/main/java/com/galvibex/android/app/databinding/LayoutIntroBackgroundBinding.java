/*
 * Implements the ViewBinding contract with no fields and a getRoot that returns null.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutIntroBackgroundBinding implements ViewBinding {

    @NonNull
    @Override
    public final View getRoot() {
        return null;
    }
}
