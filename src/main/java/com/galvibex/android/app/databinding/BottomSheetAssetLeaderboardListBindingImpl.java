/*
 * Builds the binding from an inflated root: mapBindings fills a seven-slot array using viewIdMap,
 * which places six view ids at slots 1 to 6, and the private constructor hands five of those slots
 * plus slot 0 to the base class. dirtyFlags, read and written under this object's lock, tracks
 * pending work; invalidateAll sets it to 1 and requests a rebind, and executeBindings clears it.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.button.ButtonView;

public class BottomSheetAssetLeaderboardListBindingImpl extends BottomSheetAssetLeaderboardListBinding {
    /**
     * Maps each view id to its slot index; slot 0, the top FrameLayout, has no entry.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        BottomSheetAssetLeaderboardListBindingImpl.viewIdMap.put(R.id.actionBarLayout, 1);
        BottomSheetAssetLeaderboardListBindingImpl.viewIdMap.put(R.id.backBtn, 2);
        BottomSheetAssetLeaderboardListBindingImpl.viewIdMap.put(R.id.recyclerView, 3);
        BottomSheetAssetLeaderboardListBindingImpl.viewIdMap.put(R.id.composeView, 4);
        BottomSheetAssetLeaderboardListBindingImpl.viewIdMap.put(R.id.bottomLayout, 5);
        BottomSheetAssetLeaderboardListBindingImpl.viewIdMap.put(R.id.continueButton, 6);
    }

    public BottomSheetAssetLeaderboardListBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 7 is the six mapped slots plus slot 0; the map and this count must grow together.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, ((View)root), 7, null, BottomSheetAssetLeaderboardListBindingImpl.viewIdMap));
    }

    private BottomSheetAssetLeaderboardListBindingImpl(View root, DataBindingComponent bindingComponent, Object[] objs) {
        super(bindingComponent, ((View)root), ((ImageView)objs[2]), ((LinearLayout)objs[5]), ((FrameLayout)objs[0]), ((ComposeView)objs[4]), ((ButtonView)objs[6]), ((RecyclerView)objs[3]));
        LinearLayout actionBarLayout = (LinearLayout) objs[1];
        // Slots go to the super constructor in its parameter order, not slot order. For example,
        // slot 5 (bottom layout) comes before slot 0 (root).
        // Every bit starts set. invalidateAll then sets 1, so a rebind is pending after
        // construction.
        this.dirtyFlags = -1;
        // rootLayout is slot 0, the layout's top FrameLayout; its tag is cleared before setRootTag
        // marks the root with this binding.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No views are updated here; clearing the flags is the whole effect.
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
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always reports no change.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Every variable id is reported as handled, and the object is neither stored nor checked.
        return true;
    }
}
