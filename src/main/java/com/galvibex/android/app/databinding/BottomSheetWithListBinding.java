/*
 * Abstract data-binding base for a sheet with a balance bar and a list. It holds four view fields,
 * and both inflate overloads return the concrete binding that DataBindingUtil registers for
 * bottom_sheet_with_list.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.UserBalanceActionBar;

/**
 * A sheet holding one list under the balance bar (the weekly draws).
 */
public abstract class BottomSheetWithListBinding extends ViewDataBinding {
    @NonNull
    public final UserBalanceActionBar sheetView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final UserBalanceActionBar bottomNavigationView;

    @NonNull
    public final RecyclerView rvContent;

    /**
     * The 0 passed up means no observable fields are tracked. The views arrive in parameter order,
     * and because two pairs share a type, swapping two arguments would still compile.
     */
    public BottomSheetWithListBinding(DataBindingComponent _bindingComponent, View _root, UserBalanceActionBar sheetView, RecyclerView recyclerView, UserBalanceActionBar bottomNavigationView, RecyclerView rvContent) {
        super((Object) _bindingComponent, _root, 0);
        this.sheetView = sheetView;
        this.recyclerView = recyclerView;
        this.bottomNavigationView = bottomNavigationView;
        this.rvContent = rvContent;
    }

    @NonNull
    public static BottomSheetWithListBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_with_list, null, false);
    }

    @NonNull
    public static BottomSheetWithListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaching is left to the inflater through attachToRoot, instead of a separate addView
        // call.
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_with_list, root, attachToRoot);
    }
}
