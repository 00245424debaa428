/*
 * Forwards the profile dialog's views to its binding superclass and tracks pending rebinds with
 * one flag. invalidateAll sets bit 0x1 and schedules a rebind, and executeBindings clears it.
 * hasPendingBindings reports whether the flag is nonzero. The static table maps six ids, including
 * closeBtn, to indexes 1 to 6.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.BezelImageView;
import com.galvibex.android.app.view.button.ButtonView;

public class FragmentDialogCreateYourProfileBindingImpl extends FragmentDialogCreateYourProfileBinding {

    /**
     * Starts at 0, so a new instance reports no pending bindings until invalidateAll runs;
     * accessed under this object's lock.
     */
    public long mDirtyFlags;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.nicknameLabel, 2);
        sViewsWithIds.put(R.id.nickname, 3);
        sViewsWithIds.put(R.id.avatarList, 4);
        sViewsWithIds.put(R.id.saveButton, 5);
        sViewsWithIds.put(R.id.closeBtn, 6);
    }

    public FragmentDialogCreateYourProfileBindingImpl(DataBindingComponent bindingComponent, View root,
            BezelImageView avatar, RecyclerView avatarList, ImageView closeButton, EditText nickname,
            TextView nicknameLabel, ButtonView saveButton) {
        // Views reach the superclass unchanged, in its parameter order.
        super(bindingComponent, root, avatar, avatarList, closeButton, nickname, nicknameLabel, saveButton);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the lock covers only the flag write.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
