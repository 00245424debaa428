/*
 * Concrete quest-tester binding that takes its three views directly and passes them to the parent.
 * Its flag handling records a pending rebind and does nothing else. invalidateAll sets bit 2 and
 * asks for a rebind, hasPendingBindings reports any set bit, and executeBindings clears the flags
 * without touching a view. setVariable checks the types of the fragment and view-model values but
 * keeps neither.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.BackActionBarView;
import com.galvibex.android.app.view.LoadingView;

public class FragmentQuestTesterBindingImpl extends FragmentQuestTesterBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 3; the loading view is index 2 and the list index 3, while the constructor
        // takes the list before the loading view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.loadingView, 2);
        sViewsWithIds.put(R.id.list, 3);
    }

    public FragmentQuestTesterBindingImpl(DataBindingComponent bindingComponent, View root, BackActionBarView actionBar,
            RecyclerView list, LoadingView loadingView) {
        // The constructor does not call invalidateAll, so the flags stay 0 until a caller
        // invalidates.
        super(bindingComponent, root, actionBar, list, loadingView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs and so drops earlier bits, which executeBindings never
                // reads anyway.
                mDirtyFlags = 0x4L;
        }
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
        // The values are only type-checked; this layout binds neither of them.
        if (3 == variableId) {
            // A wrong type throws ClassCastException, while null passes the cast.
            com.galvibex.android.app.ui.fragment.QuestTesterFragment fragment = (com.galvibex.android.app.ui.fragment.QuestTesterFragment) variable;
        }
        else if (7 == variableId) {
            com.galvibex.android.app.viewModel.QuestTesterViewModel viewModel = (com.galvibex.android.app.viewModel.QuestTesterViewModel) variable;
        }
        else {
            // Ids other than 3 and 7 return false.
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
            // Clearing under the same lock as invalidateAll keeps hasPendingBindings in step with
            // the last rebind.
            mDirtyFlags = 0;
        }
    }
    // Pending-rebind bits; zero when nothing is pending.
    public long mDirtyFlags;
}
