/*
 * Binds the play screen. It maps 31 view slots, passes 28 of them to the parent, and keeps two
 * FrameLayouts without ids as mboundView1 and mboundView2. The only value bound is the fragment,
 * whose context sets the app bar height on both frames. setFragment ORs bit 0x1 into mDirtyFlags
 * and invalidateAll sets 0x4. executeBindings takes and clears the word under a lock and
 * recomputes both heights when either bit is present.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvibex.android.app.R;
import com.galvibex.android.app.viewModel.PlayViewModel;

public class FragmentPlayBindingImpl extends FragmentPlayBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 30 belong to views with ids. Slot 0 is the root FrameLayout, and slots 1 and
        // 2 are the two FrameLayouts without ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.villageBackground, 3);
        sViewsWithIds.put(R.id.userBalanceView, 4);
        sViewsWithIds.put(R.id.nestedScrollView, 5);
        sViewsWithIds.put(R.id.progressionPath, 6);
        sViewsWithIds.put(R.id.miningComposeView, 7);
        sViewsWithIds.put(R.id.leftIconsView, 8);
        sViewsWithIds.put(R.id.rightIconsView, 9);
        sViewsWithIds.put(R.id.miningPlayButtonLayout, 10);
        sViewsWithIds.put(R.id.miningTooltipComposeView, 11);
        sViewsWithIds.put(R.id.miningBtn, 12);
        sViewsWithIds.put(R.id.miningButtonBackground, 13);
        sViewsWithIds.put(R.id.miningImage, 14);
        sViewsWithIds.put(R.id.miningText, 15);
        sViewsWithIds.put(R.id.badge, 16);
        sViewsWithIds.put(R.id.playBtn, 17);
        sViewsWithIds.put(R.id.miningPlayButtonBackground, 18);
        sViewsWithIds.put(R.id.currentLevelText, 19);
        sViewsWithIds.put(R.id.currentLevelText2, 20);
        sViewsWithIds.put(R.id.claimChest, 21);
        sViewsWithIds.put(R.id.streakFlameComposeView, 22);
        sViewsWithIds.put(R.id.drawsTooltipComposeView, 23);
        sViewsWithIds.put(R.id.drawsBtn, 24);
        sViewsWithIds.put(R.id.drawButtonBackground, 25);
        sViewsWithIds.put(R.id.drawImage, 26);
        sViewsWithIds.put(R.id.drawText, 27);
        sViewsWithIds.put(R.id.weeklyDrawBadge, 28);
        sViewsWithIds.put(R.id.questProgressBarComposeView, 29);
        sViewsWithIds.put(R.id.loadingView, 30);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView1;
    @NonNull
    public final android.widget.FrameLayout mboundView2;

    /**
     * 31 slots, one more than the highest index, 30.
     */
    public FragmentPlayBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }
    /**
     * Each index must match sViewsWithIds and the parent's parameter order. For example, badge is
     * slot 16 and is the first view parameter. A wrong index either mis-wires a view or throws
     * ClassCastException.
     */
    private FragmentPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.galvibex.android.app.view.button.ButtonBackgroundView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.compose.ui.platform.ComposeView) bindings[23]
            , (androidx.compose.ui.platform.ComposeView) bindings[8]
            , (android.widget.FrameLayout) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (com.galvibex.android.app.view.button.ButtonBackgroundView) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (com.galvibex.android.app.view.button.ButtonBackgroundView) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (androidx.compose.ui.platform.ComposeView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (com.galvibex.android.app.view.tropical_crush.ProgressionPathView) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[29]
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (androidx.compose.ui.platform.ComposeView) bindings[22]
            , (com.galvibex.android.app.view.UserBalanceActionBar) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[28]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // The layout tags used to find these frames are cleared once they are mapped.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        // Sets the word to 0x4. Since 0x4 & 0x5 is non-zero, the first pass sets both heights even
        // if no fragment has been set yet.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns the single bit 0x4, replacing any others.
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
            // A wrong type throws ClassCastException before setFragment stores anything.
            setFragment((com.galvibex.android.app.ui.fragment.PlayFragment) variable);
        }
        else if (7 == variableId) {
            // only type-checked, nothing is bound to it
            PlayViewModel viewModel = (PlayViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFragment(@Nullable com.galvibex.android.app.ui.fragment.PlayFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // ORs the bit in, so a pending 0x4 survives alongside it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 3, which is the same id setVariable uses for the
        // fragment.
        notifyPropertyChanged(3);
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
            // Snapshot and clear happen under one lock, so a setter that runs during the pass
            // marks the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvibex.android.app.ui.fragment.PlayFragment fragment = mFragment;
        android.content.Context fragmentGetContext = null;

        // Example: a fragment set after the constructor but before the frame leaves 0x4 | 0x1 =
        // 0x5. The branch runs once and covers both changes.
        if ((dirtyFlags & 0x5L) != 0) {
                // The context stays null when no fragment is set. Fragment.getContext also returns
                // null while the fragment is not attached.
                if (fragment != null) {
                    // read fragment.getContext()
                    fragmentGetContext = fragment.getContext();
                }
                // Both frames use the same context read, so they get their heights from the same
                // source.
                com.galvibex.android.app.helper.BindingAdaptersKt.setAppBarHeight(fragmentGetContext, this.mboundView1);
                com.galvibex.android.app.helper.BindingAdaptersKt.setAppBarHeight(fragmentGetContext, this.mboundView2);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
