/*
 * Builds the binding for a layout with five identified views under a root FrameLayout. mapBindings
 * fills a six-slot array, placing views by viewIdMap at slots 1 to 5, and the private constructor
 * casts each slot, clears the slot-0 tag and tags the root. dirtyFlags, locked on this object,
 * goes nonzero through invalidateAll and back to 0 in executeBindings, and hasPendingBindings
 * reports it.
 */
package com.galvibex.android.app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.LoadingView;
import com.galvibex.android.app.view.button.ButtonView;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {
    /**
     * Slot index per view id; the root FrameLayout at slot 0 is not listed.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        ActivitySplashBindingImpl.viewIdMap.put(R.id.composeView, 1);
        ActivitySplashBindingImpl.viewIdMap.put(R.id.layout_bottom, 2);
        ActivitySplashBindingImpl.viewIdMap.put(R.id.btn_play_as_guest, 3);
        ActivitySplashBindingImpl.viewIdMap.put(R.id.termsOfUse, 4);
        ActivitySplashBindingImpl.viewIdMap.put(R.id.loadingView, 5);
    }

    public ActivitySplashBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 6 is the five mapped slots plus slot 0, so the map and this count must grow
        // together.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, ((View)root), 6, null, ActivitySplashBindingImpl.viewIdMap));
    }

    private ActivitySplashBindingImpl(View root, DataBindingComponent bindingComponent, Object[] objs) {
        super(bindingComponent, ((View)root), 0);
        // Each cast checks the slot's view class; a mismatch in the layout throws
        // ClassCastException.
        ButtonView playAsGuestButton = (ButtonView) objs[3];
        ComposeView composeView = (ComposeView) objs[1];
        LinearLayout bottomLayout = (LinearLayout) objs[2];
        LoadingView loadingView = (LoadingView) objs[5];
        TextView termsOfUse = (TextView) objs[4];
        // Starts fully set; invalidateAll below overwrites it with 2, leaving a rebind pending.
        this.dirtyFlags = -1;
        ((FrameLayout)objs[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No views are touched; clearing the flags is the whole effect of running bindings.
            this.dirtyFlags = 0;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the lock, so it sees writes from invalidateAll and executeBindings made on
        // other threads.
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
            // Nonzero marks work pending; requestRebind runs after the lock is let go.
            this.dirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        boolean handled = true;
        // Id 1 is the only accepted variable; it is stored as mContext, and any other id returns
        // false with no state changed.
        if(1 == variableId) {
            this.mContext = (Context)object;
        }
        else {
            handled = false;
        }

        return handled;
    }
}
