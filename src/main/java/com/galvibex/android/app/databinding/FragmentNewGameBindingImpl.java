/*
 * Binds the new-game layout without putting any value into a view: it records nine view ids with
 * their slot numbers, accepts two variable ids by checking their types only, and keeps a
 * dirty-flag word. invalidateAll sets that word and schedules a rebind, hasPendingBindings reports
 * whether it is non-zero, and executeBindings clears it. A rebind therefore counts as pending from
 * invalidateAll until the next executeBindings.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.galvibex.android.app.R;
import com.galvibex.android.app.ui.fragment.NewGameFragment;
import com.galvibex.android.app.viewModel.NewGameViewModel;

public class FragmentNewGameBindingImpl extends FragmentNewGameBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view resource id to its slot index, 1 through 9, leaving slot 0 for the root
        // view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gameToolbar, 1);
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.gameCountDownView, 3);
        sViewsWithIds.put(R.id.gameOverlayLayout, 4);
        sViewsWithIds.put(R.id.gameDialogsView, 5);
        sViewsWithIds.put(R.id.gameBottomDialogsView, 6);
        sViewsWithIds.put(R.id.list, 7);
        sViewsWithIds.put(R.id.signpostDialog, 8);
        sViewsWithIds.put(R.id.changeGameComposeView, 9);
    }

    /**
     * Passes all three arguments to the parent unchanged and does not schedule a first binding
     * itself. mDirtyFlags starts at zero, so hasPendingBindings is false until invalidateAll runs.
     */
    public FragmentNewGameBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bits already set are replaced by this one bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers hold, so a value half-way through
        // invalidateAll or executeBindings is never seen.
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
        // the variables are only type-checked, nothing is bound to them
        if (3 == variableId) {
            // A value of the wrong type throws ClassCastException here. Null passes the cast and
            // still counts as set.
            NewGameFragment fragment = (NewGameFragment) variable;
        }
        else if (7 == variableId) {
            NewGameViewModel viewModel = (NewGameViewModel) variable;
        }
        else {
            // Any other id returns false, which tells the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the pending bits; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
