/*
 * Concrete binding for the unlock sheet, whose only state is one dirty-flag word guarded by the
 * object's monitor. invalidateAll raises the flag and asks for a rebind, executeBindings lowers
 * it, and hasPendingBindings reports whether a rebind is still due between the two.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.view.button.ButtonView;

/**
 * No binding expressions: executeBindings only clears the dirty flags.
 */
public class BottomSheetUnlockDrawBindingImpl extends BottomSheetUnlockDrawBinding {

    /**
     * Zero means there is nothing to rebind; invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    public BottomSheetUnlockDrawBindingImpl(DataBindingComponent bindingComponent, View root, View drawLink, FrameLayout linkContainer, ImageView closeBtn, ButtonView submitBtn, EditText codeInput, FrameLayout codeLayout, TextView drawLinkText, ImageView drawLinkIcon, TextView errorText) {
        super(bindingComponent, root, drawLink, linkContainer, closeBtn, submitBtn, codeInput, codeLayout, drawLinkText, drawLinkIcon, errorText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass that ends in executeBindings, which clears the flag
        // again.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells callers that no variable id is known to this binding, so every
        // setVariable call is ignored.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
