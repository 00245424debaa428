/*
 * Binds the play-prizes detail layout. The public constructor lets mapBindings resolve eleven view
 * slots from the inflated root using sViewsWithIds, hands nine of them to the parent and keeps
 * slot 1 as rootFrame. setFragment sets bit 0 of mDirtyFlags and invalidateAll sets bit 2, and
 * each then asks for a rebind. When executeBindings finds either bit, it passes the fragment's
 * context to setAppBarHeight for rootFrame, or null when no fragment is set. setViewModel only
 * stores its value and sets no bit.
 */
package com.galvibex.android.app.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvibex.android.app.R;
import com.galvibex.android.app.helper.BindingAdaptersKt;

public class FragmentPlayPrizesDetailBindingImpl extends FragmentPlayPrizesDetailBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its position in the array that mapBindings fills; positions 0 and
        // 1, the root and rootFrame, have no entry here, and the length of 11 passed in the
        // constructor covers positions 0 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rightIconsView, 2);
        sViewsWithIds.put(R.id.nestedScrollView, 3);
        sViewsWithIds.put(R.id.progressionPath, 4);
        sViewsWithIds.put(R.id.miniMissionView, 5);
        sViewsWithIds.put(R.id.ticketMultiplierView, 6);
        sViewsWithIds.put(R.id.playButtonView, 7);
        sViewsWithIds.put(R.id.moreGamesLayout, 8);
        sViewsWithIds.put(R.id.leftIconsView, 9);
        sViewsWithIds.put(R.id.loadingView, 10);
    }
    @NonNull
    public final android.widget.FrameLayout rootFrame;

    public FragmentPlayPrizesDetailBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings returns an Object array of length 11 laid out by sViewsWithIds, and the
        // private constructor casts each position to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentPlayPrizesDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not the index order:
        // leftIconsView sits at index 9 yet is passed first, and loadingView at index 10 is passed
        // second.
        super(bindingComponent, root
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (com.galvibex.android.app.view.game_section.MiniMissionPlayScreenView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (com.galvibex.android.app.view.play.ProgressionPathPrizesView) bindings[4]
            , (com.galvibex.android.app.view.play.RightIconsView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Index 1 is kept in this class rather than the parent; its tag and the root's are cleared
        // once the views are bound.
        this.rootFrame = (android.widget.FrameLayout) bindings[1];
        this.rootFrame.setTag(null);
        // Stores this binding as the root view's tag, so the binding can later be found from the
        // view.
        setRootTag(root);
        // Marks bit 2 so the first pass applies the app-bar height even before any fragment is
        // set, then with a null context.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 2 alone already satisfies the 0x5 mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set counts as pending, including bit 2 left by the constructor before
            // the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 routes to setFragment and id 7 to setViewModel; a value of the wrong type throws
        // ClassCastException at the cast, and any other id returns false.
        if (3 == variableId) {
            setFragment((com.galvibex.android.app.ui.fragment.PlayPrizesDetailFragment) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.galvibex.android.app.viewModel.PlayPrizesDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFragment(@Nullable com.galvibex.android.app.ui.fragment.PlayPrizesDetailFragment Fragment) {
        // The field is written before the bit is set, so the rebind this call schedules reads the
        // new fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 3, the same id setVariable routes here, then schedules
        // the rebind that reapplies the app-bar height.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable com.galvibex.android.app.viewModel.PlayPrizesDetailViewModel ViewModel) {
        // Stores only; no dirty bit is set, no rebind is requested, and executeBindings does not
        // read this field.
        this.mViewModel = ViewModel;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notification marks nothing dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under one lock, so a setFragment that arrives during
            // this pass sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvibex.android.app.ui.fragment.PlayPrizesDetailFragment fragment = this.mFragment;
        // 0x5 is bits 0 and 2: after setFragment alone dirtyFlags is 0x1, and 0x1 & 0x5 = 1, so
        // the height is reapplied.
        if ((dirtyFlags & 0x5L) != 0) {
            Context fragmentContext = null;
            if (fragment != null) {
                // setAppBarHeight receives null both when no fragment is set and when getContext
                // returns null.
                fragmentContext = fragment.getContext();
            }
            BindingAdaptersKt.setAppBarHeight(fragmentContext, this.rootFrame);
        }
    }
    // Bit 0: fragment changed; bit 2: full rebind requested.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
