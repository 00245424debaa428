/*
 * Concrete sign-up binding that forwards all fourteen views to its base and keeps one dirty flag:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * clears it without touching any view.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.view.button.ButtonBackgroundView;
import com.galvibex.android.app.view.button.ButtonView;
import com.galvibex.android.app.view.common.TitleView;

public class FragmentDialogSignUpBindingImpl extends FragmentDialogSignUpBinding {

    /**
     * This class only stores 0 or 0x1 here, always under this object's lock.
     */
    public long mDirtyFlags;

    public FragmentDialogSignUpBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView closeBtn, NestedScrollView contentLayout, ButtonView continueBtn,
            TextView descriptionText, FrameLayout errorLayout, ImageView goBackBtn,
            FrameLayout initialLayout, FrameLayout registerBtnLayout, ButtonBackgroundView registerButton,
            TextView registerText, FrameLayout revealedLayout, ImageView saveMoneyIcon, View saveMoneyInfo,
            TitleView titleView) {
        // Views are passed on in the base constructor's parameter order; swapping two of the same
        // type would still compile but would bind the wrong views.
        super(bindingComponent, root, closeBtn, contentLayout, continueBtn, descriptionText, errorLayout,
                goBackBtn, initialLayout, registerBtnLayout, registerButton, registerText, revealedLayout,
                saveMoneyIcon, saveMoneyInfo, titleView);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting the flag under the lock makes it visible to a thread that then calls
                // hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released; the base class then runs executeBindings.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False tells the base class that no field change calls for a rebind.
        return false;
    }
}
