/*
 * Concrete binding for the loading-next-mission dialog; it forwards the image, progress bar and
 * title to the parent and maps four resource ids to slots 1 through 4. It has no variables or
 * observed fields, so its only state is a dirty mask that invalidateAll sets to 0x1 and
 * executeBindings clears without updating views.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.BezelImageView;

public class LayoutLoadingNextMissionGameDialogBindingImpl extends LayoutLoadingNextMissionGameDialogBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Non-zero while work is pending; guarded by the instance lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.loadingBtn, 3);
        sViewsWithIds.put(R.id.missionImage, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x1 rather than OR-ing it in.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and nothing is stored.
        return true;
    }

    public LayoutLoadingNextMissionGameDialogBindingImpl(DataBindingComponent bindingComponent, View root,
            BezelImageView missionImage, ProgressBar progress, TextView title) {
        super(bindingComponent, root, missionImage, progress, title);
    }
}
