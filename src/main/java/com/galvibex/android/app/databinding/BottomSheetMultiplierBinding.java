package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.UserBalanceActionBar;

/**
 * Data-binding base for the ticket multiplier sheet: its header and the list of levels. It declares no bindable
 * variables.
 */
public abstract class BottomSheetMultiplierBinding extends ViewDataBinding {
    @NonNull
    public final UserBalanceActionBar header;
    @NonNull
    public final RecyclerView recyclerView;

    public BottomSheetMultiplierBinding(DataBindingComponent bindingComponent, View root, UserBalanceActionBar header, RecyclerView recyclerView) {
        super((Object) bindingComponent, root, 0);
        this.header = header;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static BottomSheetMultiplierBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_multiplier, null, false, null);
    }
}
