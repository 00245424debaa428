/*
 * Subclasses the progression binding with a constructor that receives the seven views already
 * located and passes them straight to the base class in the same order. Dirty state is one long
 * guarded by the instance lock. It starts at zero and this constructor never invalidates, so no
 * pending binding is reported until invalidateAll sets bit 0, and executeBindings only resets the
 * flag.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.galvibex.android.app.R;

public class ViewProgressionBindingImpl extends ViewProgressionBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 to 7 to the seven child ids, and this slot order differs from the
        // constructor's parameter order.
        android.util.SparseIntArray viewIdsHelper = new android.util.SparseIntArray();
        viewIdsHelper.put(R.id.questBackground, 1);
        viewIdsHelper.put(R.id.normalBackground, 2);
        viewIdsHelper.put(R.id.questBackground2, 3);
        viewIdsHelper.put(R.id.glow, 4);
        viewIdsHelper.put(R.id.questNumber, 5);
        viewIdsHelper.put(R.id.lock, 6);
        viewIdsHelper.put(R.id.skull, 7);
        sViewsWithIds = viewIdsHelper;
    }

    public ViewProgressionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, android.widget.FrameLayout lock, android.widget.ImageView questBackground, android.widget.ImageView normalBackground, android.widget.ImageView glow, android.widget.FrameLayout questBackground2, android.widget.ImageView questNumber, android.widget.ImageView skull) {
        super(bindingComponent, root, lock, questBackground, normalBackground, glow, questBackground2, questNumber, skull);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;
}
