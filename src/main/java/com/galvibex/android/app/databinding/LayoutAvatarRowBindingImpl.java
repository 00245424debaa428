/*
 * Implements the avatar row binding with no expressions to evaluate: executeBindings only clears
 * the dirty mask, and setVariable accepts an Avatar for id 4 and a View for id 6, returning false
 * for other ids. No binding pass changes any view, so the views keep what the layout or outside
 * code gave them.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.R;
import com.galvibex.android.app.model.Avatar;
import com.galvibex.android.app.view.BezelImageView;

public class LayoutAvatarRowBindingImpl extends LayoutAvatarRowBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.avatar, 1);
        viewIdMap.put(R.id.check, 2);
    }


    public LayoutAvatarRowBindingImpl(DataBindingComponent bindingComponent, View root,
                                      BezelImageView avatarImage,
                                      ImageView checkImage) {
        super(bindingComponent, root, avatarImage, checkImage);
    }

    @Override
    public final void executeBindings() {
        // Nothing to bind, so the pass just clears the mask; hasPendingBindings then reports false
        // until invalidateAll sets 0x4 again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        if (4 == variableId) {
            // the avatar is accepted but not bound to any view
            Avatar avatar = (Avatar) variable;
            return true;
        }
        if (6 == variableId) {
            mItemView = (View) variable;
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
