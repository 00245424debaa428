/*
 * Provides the concrete binding for the prizes path layout. Its constructor takes the eight views
 * already located and forwards them unchanged to the base class, and a static table assigns the
 * eight child ids slots 1 to 8. Pending state is a long guarded by the instance lock. It starts at
 * zero, becomes 0x1 after invalidateAll and returns to zero in executeBindings, which updates no
 * view.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.galvibex.android.app.R;

public class ViewProgressionPathPrizesBindingImpl extends ViewProgressionPathPrizesBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        android.util.SparseIntArray viewIdsHelper = new android.util.SparseIntArray();
        viewIdsHelper.put(R.id.path1_2, 1);
        viewIdsHelper.put(R.id.path2_3, 2);
        viewIdsHelper.put(R.id.path3_4, 3);
        viewIdsHelper.put(R.id.level1, 4);
        viewIdsHelper.put(R.id.level2, 5);
        viewIdsHelper.put(R.id.level3, 6);
        viewIdsHelper.put(R.id.level4, 7);
        viewIdsHelper.put(R.id.gameName, 8);
        sViewsWithIds = viewIdsHelper;
    }

    public ViewProgressionPathPrizesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, android.widget.TextView gameName, com.galvibex.android.app.view.play.ProgressionPrizesView level1, com.galvibex.android.app.view.play.ProgressionPrizesView level2, com.galvibex.android.app.view.play.ProgressionPrizesView level3, com.galvibex.android.app.view.play.ProgressionPrizesView level4, android.widget.ImageView path1_2, android.widget.ImageView path2_3, android.widget.ImageView path3_4) {
        // The argument order must match the base constructor: game name, four levels, then three
        // paths. Since the four levels share a type, swapping two of them still compiles but
        // assigns each view to the other's field.
        super(bindingComponent, root, gameName, level1, level2, level3, level4, path1_2, path2_3, path3_4);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Runs outside the synchronized block, so the rebind request is not made while holding
        // this object's monitor.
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
