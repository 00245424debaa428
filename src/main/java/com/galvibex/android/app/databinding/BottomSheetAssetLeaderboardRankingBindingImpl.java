/*
 * Connects the views of the leaderboard-ranking bottom sheet to the typed fields of its parent
 * binding, without binding any data to them. The public constructor walks the inflated tree once
 * through mapBindings, using VIEW_ID_MAP to put each view with an id into a fixed slot of an
 * array. The private constructor casts those slots into the superclass fields. The remaining
 * methods only track whether a rebind is pending, and executeBindings clears that state without
 * touching any view.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvibex.android.app.R;

public class BottomSheetAssetLeaderboardRankingBindingImpl extends BottomSheetAssetLeaderboardRankingBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so ids
     * start at 1, and the size passed to mapBindings (5) must stay one above the highest slot (4).
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.actionBarLayout, 1);
        VIEW_ID_MAP.put(R.id.backBtn, 2);
        VIEW_ID_MAP.put(R.id.contentLayout, 3);
        VIEW_ID_MAP.put(R.id.list, 4);
    }

    public BottomSheetAssetLeaderboardRankingBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
    }
    private BottomSheetAssetLeaderboardRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            );
        // Slot 1 (actionBarLayout) is cast here but only kept in a local, so the binding exposes
        // no field for it.
        android.widget.LinearLayout layout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used, so any nonzero value means a full rebind is pending.
                mDirtyFlags = 0x1L;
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
            // Returns true for every id without storing anything, because this layout declares no
            // variables to bind.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
