/*
 * Concrete binding for the second play-prizes layout, built from views passed straight to the
 * constructor rather than mapped from a root. It binds no data to the views: setVariable accepts
 * the fragment and view-model ids but keeps only the view model. invalidateAll sets a pending flag
 * and requests a rebind, and executeBindings merely clears that flag.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.LoadingView;

public class FragmentPlayPrizesSecondBindingImpl extends FragmentPlayPrizesSecondBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-to-index table for the list and loading view; the constructor here receives those
        // views directly and does not read it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.loadingView, 2);
    }

    public FragmentPlayPrizesSecondBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView list,
            LoadingView loadingView) {
        // No tags are cleared and no initial invalidateAll runs, so mDirtyFlags starts at 0 and
        // hasPendingBindings is false until a caller invalidates.
        super(bindingComponent, root, list, loadingView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the only value this class sets, and executeBindings does not check
                // which bits are set.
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
        // The fragment is only type-checked; the view model is kept for getViewModel.
        if (3 == variableId) {
            // The cast still throws ClassCastException for a wrong type, even though the result is
            // discarded; null passes it.
            com.galvibex.android.app.ui.fragment.PlayPrizesSecondFragment fragment = (com.galvibex.android.app.ui.fragment.PlayPrizesSecondFragment) variable;
        }
        else if (7 == variableId) {
            setViewModel((com.galvibex.android.app.viewModel.PlayPrizesSecondViewModel) variable);
        }
        else {
            // Ids other than 3 and 7 return false.
            variableSet = false;
        }
            return variableSet;
    }

    public final void setViewModel(@Nullable com.galvibex.android.app.viewModel.PlayPrizesSecondViewModel viewModel) {
        // Stores without setting a dirty bit, so a new view model does not schedule a rebind.
        this.mViewModel = viewModel;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the flags only, so hasPendingBindings turns false and no view changes.
            mDirtyFlags = 0;
        }
    }
    // Pending-rebind bits; zero when nothing is pending.
    public long mDirtyFlags;
}
