/*
 * Shop binding that keeps the app-bar height on the root frame in step with the bound fragment.
 * setFragment sets bit 0 and invalidateAll sets bit 1, and each then requests a rebind.
 * executeBindings copies and clears the flags, and when either bit was set it calls
 * setAppBarHeight with the fragment's context. Views arrive through the constructor and no rebind
 * is requested at construction, so nothing is applied until a fragment is set or invalidateAll is
 * called.
 */
package com.galvibex.android.app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvibex.android.app.R;
import com.galvibex.android.app.helper.BindingAdaptersKt;
import com.galvibex.android.app.view.LoadingView;
import com.galvibex.android.app.view.UserBalanceActionBar;

public class FragmentShopBindingImpl extends FragmentShopBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 2 to 5, with no entry for index 1; the constructor receives its views directly
        // and does not read this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userBalanceActionBar, 2);
        sViewsWithIds.put(R.id.layoutSwipe, 3);
        sViewsWithIds.put(R.id.contentList, 4);
        sViewsWithIds.put(R.id.loadingView, 5);
    }

    public FragmentShopBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout rootFrame,
            RecyclerView contentList, SwipeRefreshLayout layoutSwipe, LoadingView loadingView,
            UserBalanceActionBar userBalanceView) {
        // mDirtyFlags starts at 0 and no invalidateAll follows, so hasPendingBindings is false
        // right after construction.
        super(bindingComponent, root, rootFrame, contentList, layoutSwipe, loadingView, userBalanceView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 falls inside the 0x3 mask in executeBindings, so invalidating reapplies
                // the app-bar height even with no fragment, using a null context.
                mDirtyFlags = 0x2L;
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
        // Only id 3 is accepted; a value that is not a ShopFragment throws ClassCastException at
        // the cast, and any other id returns false.
        if (3 == variableId) {
            setFragment((com.galvibex.android.app.ui.fragment.ShopFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFragment(@Nullable com.galvibex.android.app.ui.fragment.ShopFragment Fragment) {
        // Written before the dirty bit, so the scheduled executeBindings reads the new fragment.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 matches the id setVariable routes to this method.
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
            // Copy and clear happen in one locked block, so the bit from a concurrent setFragment
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvibex.android.app.ui.fragment.ShopFragment fragment = this.fragment;
        // 0x3 is bits 0 and 1: after setFragment alone dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so
        // the height is set; after both calls it is 0x3 and the height is still set once.
        if ((dirtyFlags & 0x3L) != 0) {
            Context fragmentContext = null;
            if (fragment != null) {
                // With no fragment the context stays null and is passed on as null.
                fragmentContext = fragment.getContext();
            }
            BindingAdaptersKt.setAppBarHeight(fragmentContext, this.rootFrame);
        }
    }
    // Bit 0: fragment changed; bit 1: full rebind requested.
    public long mDirtyFlags;
}
