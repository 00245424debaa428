/*
 * Builds the data binding for a layout of eight identified views under a root FrameLayout. The
 * public constructor has mapBindings fill a nine-slot array by viewIdMap, and the private one
 * casts the slots and tags the root. dirtyFlags, guarded by this object's lock, is set by
 * invalidateAll, cleared by executeBindings and reported by hasPendingBindings.
 */
package com.galvibex.android.app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.NoScrollableViewPager;
import com.galvibex.android.app.view.TabBar;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {
    /**
     * Each entry maps a view id to its slot; slot 0 is absent from the map, so the eight ids
     * occupy 1 through 8.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        ActivityHomeBindingImpl.viewIdMap.put(R.id.imageBackground, 1);
        ActivityHomeBindingImpl.viewIdMap.put(R.id.rootView, 2);
        ActivityHomeBindingImpl.viewIdMap.put(R.id.rootViewWithoutTabBar, 3);
        ActivityHomeBindingImpl.viewIdMap.put(R.id.viewPager, 4);
        ActivityHomeBindingImpl.viewIdMap.put(R.id.tabBarLayout, 5);
        ActivityHomeBindingImpl.viewIdMap.put(R.id.tabBar, 6);
        ActivityHomeBindingImpl.viewIdMap.put(R.id.signpostDialog, 7);
        ActivityHomeBindingImpl.viewIdMap.put(R.id.changeGameComposeView, 8);
    }

    public ActivityHomeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The count 9 covers slot 0 plus the eight mapped slots; a new viewIdMap entry needs this
        // raised, or its index would exceed the array.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, ((View)root), 9, null, ActivityHomeBindingImpl.viewIdMap));
    }

    private ActivityHomeBindingImpl(View root, DataBindingComponent bindingComponent, Object[] objs) {
        super(bindingComponent, ((View)root), 0);
        // Each cast checks the slot's view class; a layout whose view under that id has another
        // type throws ClassCastException here.
        ComposeView changeGameComposeView = (ComposeView) objs[8];
        ImageView imageBackground = (ImageView) objs[1];
        LinearLayout rootView = (LinearLayout) objs[2];
        RelativeLayout rootViewWithoutTabBar = (RelativeLayout) objs[3];
        ComposeView signpostDialog = (ComposeView) objs[7];
        TabBar tabBar = (TabBar) objs[6];
        FrameLayout tabBarLayout = (FrameLayout) objs[5];
        NoScrollableViewPager viewPager = (NoScrollableViewPager) objs[4];
        // All bits start set; invalidateAll below then stores 2, so a rebind stays pending until
        // executeBindings runs.
        this.dirtyFlags = -1;
        ((FrameLayout)objs[0]).setTag(null);
        // The slot-0 FrameLayout's tag was cleared just above; setRootTag now marks the root with
        // this binding.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Binding applies no view updates; it only clears the flags, after which
            // hasPendingBindings returns false.
            this.dirtyFlags = 0;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks work pending; requestRebind is called only after the lock is
            // released.
            this.dirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change makes the binding
        // dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        boolean handled = true;
        // Only id 1 is stored, cast to Context; other ids change nothing and return false, and a
        // non-Context object for id 1 throws ClassCastException.
        if(1 == variableId) {
            this.mContext = (Context)object;
        }
        else {
            handled = false;
        }

        return handled;
    }
}
