/*
 * Declares the data-binding form of the multiplier sheet. It holds four typed view fields, set
 * once by the constructor, and a static inflate that lets the data-binding library build the
 * concrete subclass from the layout. Since the binding has no variables, it gives typed view
 * access plus the library's rebind lifecycle.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.LoadingView;
import com.galvibex.android.app.view.UserBalanceActionBar;

/**
 * Data-binding base for the ticket multiplier sheet: its header, the loading view and the lists of levels. It declares no bindable
 * variables.
 */
public abstract class BottomSheetMultiplierBinding extends ViewDataBinding {
    /**
     * The four views arrive as constructor arguments rather than being looked up here; whoever
     * builds the binding finds them in the root.
     */
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final RecyclerView levelsList;
    @NonNull
    public final UserBalanceActionBar header;
    @NonNull
    public final RecyclerView recyclerView;

    public BottomSheetMultiplierBinding(DataBindingComponent bindingComponent, View root, LoadingView loadingView, RecyclerView levelsList,
                                        UserBalanceActionBar header, RecyclerView recyclerView) {
        // The final 0 tells ViewDataBinding how many observable fields the binding tracks; there
        // are none, which matches an onFieldChange that always returns false.
        super((Object) bindingComponent, root, 0);
        this.loadingView = loadingView;
        this.levelsList = levelsList;
        this.header = header;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static BottomSheetMultiplierBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, no attachment and the default binding component. The library
        // picks the binding class for this layout, and the returned object is typed as this
        // abstract class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_multiplier, null, false, null);
    }
}
