/*
 * Connects the progression path layout to its base class. The layout has eight level views joined
 * by seven path images. The static table gives the seven path ids slots 1 to 7 and the eight level
 * ids slots 8 to 15, and mapBindings fills a sixteen-entry array from the root, with slot 0 being
 * the root frame layout. The private constructor casts those entries and forwards them.
 * invalidateAll leaves a single dirty bit, which executeBindings clears without touching any view.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;

public class ViewProgressionPathBindingImpl extends ViewProgressionPathBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot number must stay below the array size passed to mapBindings, so adding an id
        // here means raising the 16 below.
        android.util.SparseIntArray viewIdsHelper = new android.util.SparseIntArray();
        viewIdsHelper.put(R.id.path12, 1);
        viewIdsHelper.put(R.id.path23, 2);
        viewIdsHelper.put(R.id.path34, 3);
        viewIdsHelper.put(R.id.path45, 4);
        viewIdsHelper.put(R.id.path56, 5);
        viewIdsHelper.put(R.id.path67, 6);
        viewIdsHelper.put(R.id.path78, 7);
        viewIdsHelper.put(R.id.level1, 8);
        viewIdsHelper.put(R.id.level2, 9);
        viewIdsHelper.put(R.id.level3, 10);
        viewIdsHelper.put(R.id.level4, 11);
        viewIdsHelper.put(R.id.level5, 12);
        viewIdsHelper.put(R.id.level6, 13);
        viewIdsHelper.put(R.id.level7, 14);
        viewIdsHelper.put(R.id.level8, 15);
        sViewsWithIds = viewIdsHelper;
    }

    public ViewProgressionPathBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 16 is one slot for the root plus fifteen mapped views, and the root itself is not listed
        // in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ViewProgressionPathBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.Nullable Object[] bindings) {
        // The base constructor takes the level views first. Slots 8 to 15 go in as the eight
        // ProgressionView arguments, then slots 1 to 7 as the path ImageViews. The argument
        // position, not the slot number, decides which parameter receives each view.
        super(bindingComponent, root, 
            (com.galvibex.android.app.view.tropical_crush.ProgressionView) bindings[8]
            , (com.galvibex.android.app.view.tropical_crush.ProgressionView) bindings[9]
            , (com.galvibex.android.app.view.tropical_crush.ProgressionView) bindings[10]
            , (com.galvibex.android.app.view.tropical_crush.ProgressionView) bindings[11]
            , (com.galvibex.android.app.view.tropical_crush.ProgressionView) bindings[12]
            , (com.galvibex.android.app.view.tropical_crush.ProgressionView) bindings[13]
            , (com.galvibex.android.app.view.tropical_crush.ProgressionView) bindings[14]
            , (com.galvibex.android.app.view.tropical_crush.ProgressionView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer wrote all ones after super returned, and this call lowers
        // dirtyFlags to 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
