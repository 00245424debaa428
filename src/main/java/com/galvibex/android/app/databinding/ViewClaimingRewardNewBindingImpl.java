/*
 * Provides the concrete binding for a reward card. setVirtualToken stores the token, marks dirty
 * bit 0x1 and requests a rebind. executeBindings then takes and clears the flags under the lock
 * and, when the bit is set and a token exists, writes the amount and label texts. The image and
 * container are never touched here.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.model.VirtualToken;

/**
 * Binds the token: its value in the amount text and its currency's name in the label.
 */
public class ViewClaimingRewardNewBindingImpl extends ViewClaimingRewardNewBinding {

    public long mDirtyFlags;

    public ViewClaimingRewardNewBindingImpl(DataBindingComponent bindingComponent, View root, TextView amount,
            ImageView image, LinearLayout container, TextView label) {
        super(bindingComponent, root, amount, image, container, label);
        // Marks the binding dirty right after construction, so the first frame runs
        // executeBindings. With no token set yet, that pass writes nothing.
        invalidateAll();
    }

    @Override
    public void setVirtualToken(@Nullable VirtualToken virtualToken) {
        this.mVirtualToken = virtualToken;
        synchronized (this) {
            // The flag is raised after the field is written, so a rebind that sees the bit also
            // sees the new token. The lock serialises this with executeBindings taking the flags.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock. A setVirtualToken that
            // arrives during the view updates raises the bit again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VirtualToken virtualToken = mVirtualToken;
        // A null token leaves the amount and label showing whatever text they had before. For
        // example, setVirtualToken(null) after a token was shown does not blank them.
        if ((dirtyFlags & 0x1L) != 0 && virtualToken != null) {
            // The amount text is whatever getValue returns when given 1.0. The label takes the
            // name of the token's currency.
            amount.setText(virtualToken.getValue(1.0));
            label.setText(virtualToken.getCurrency().getName());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the token can only be set through setVirtualToken and not
        // through generic library setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
