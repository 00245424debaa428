/*
 * Binds the layout that shows another user's profile. It finds its views by slot, keeps the
 * fragment, profile, games count and high-score list in fields, and records each change as a bit
 * in mDirtyFlags before asking for a rebind. executeBindings takes and clears those bits under a
 * lock. It then sets the app bar height from the fragment's context and, when a profile is
 * present, pushes it into the header. The bits are 0x1 fragment, 0x2 profile, 0x4 invalidate all,
 * 0x8 games count and 0x10 high scores.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvibex.android.app.R;
import com.galvibex.android.app.viewModel.NotMyProfileViewModel;

public class FragmentNotMyProfileBindingImpl extends FragmentNotMyProfileBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 8 belong to views with ids. Slot 0 is the root, which the parent receives as
        // swipeRefreshLayout, and slot 1 is the FrameLayout without an id that is kept as
        // mboundView1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 2);
        sViewsWithIds.put(R.id.loadingView, 3);
        sViewsWithIds.put(R.id.nestedScrollView, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.multiply, 6);
        sViewsWithIds.put(R.id.gamesList, 7);
        sViewsWithIds.put(R.id.showUserHighscoresBtn, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView1;

    /**
     * mapBindings walks the root and fills an array of 9 slots, one more than the highest index,
     * 8.
     */
    public FragmentNotMyProfileBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    /**
     * Each index has to match the view type in the layout, or the cast throws ClassCastException.
     * For example, bindings[0] is the root and becomes swipeRefreshLayout.
     */
    private FragmentNotMyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.galvibex.android.app.view.BackActionBarView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.galvibex.android.app.view.ProfileHeaderView) bindings[5]
            , (com.galvibex.android.app.view.LoadingView) bindings[3]
            , (com.galvibex.android.app.view.MultiplyView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.galvibex.android.app.view.MySwipeRefreshLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // The layout tags that mapBindings used to find these views are cleared once the views are
        // mapped.
        this.mboundView1.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from the view.
        setRootTag(root);
        // Schedules the first pass with bit 0x4, which opens both branches of executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns the single bit 0x4 and drops all other bits.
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
        if (3 == variableId) {
            // A fragment of the wrong type throws ClassCastException before anything is stored.
            setFragment((com.galvibex.android.app.ui.fragment.NotMyProfileFragment) variable);
        }
        else if (7 == variableId) {
            // only type-checked, nothing is bound to it
            NotMyProfileViewModel viewModel = (NotMyProfileViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFragment(@Nullable com.galvibex.android.app.ui.fragment.NotMyProfileFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // ORs the bit in, so bits set earlier stay pending until executeBindings clears them.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 3. The other setters mark their bit without sending a
        // notification.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setDataModel(@Nullable com.galvibex.android.app.model.Profile dataModel) {
        this.mDataModel = dataModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public final void setGamesCount(@Nullable String gamesCount) {
        this.mGamesCount = gamesCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public final void setHighScores(@Nullable java.util.ArrayList<com.galvibex.android.app.model.GameHighScore> highScores) {
        this.mHighScores = highScores;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a setter that runs during this
            // pass sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvibex.android.app.ui.fragment.NotMyProfileFragment fragment = mFragment;
        android.content.Context fragmentGetContext = null;

        // Example: setFragment then setDataModel before the frame gives 0x3. 0x3 & 0x5 = 0x1, so
        // this branch runs, and 0x3 & 0x6 = 0x2, so the header is updated too. After only
        // setGamesCount the word is 0x8, and neither branch runs.
        if ((dirtyFlags & 0x5L) != 0) {
                // When no fragment is set, setAppBarHeight receives a null context.
                if (fragment != null) {
                    // read fragment.getContext()
                    fragmentGetContext = fragment.getContext();
                }
                com.galvibex.android.app.helper.BindingAdaptersKt.setAppBarHeight(fragmentGetContext, mboundView1);
        }
        // 0x6 is 0x2 (data model changed) plus 0x4 (invalidate all).
        if ((dirtyFlags & 0x6L) != 0 && mDataModel != null) {
                // When mDataModel is null the header is not called and keeps what it showed
                // before.
                header.setData(mDataModel, false, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
