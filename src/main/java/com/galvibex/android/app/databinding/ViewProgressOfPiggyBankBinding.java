/*
 * Keeps direct references to five views of the piggy bank progress layout: two text views, a
 * progress bar and two tooltip views, each fixed at construction. inflate builds the layout
 * through DataBindingUtil and returns the binding typed as this class.
 */
package com.galvibex.android.app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewProgressOfPiggyBankBinding extends ViewDataBinding {

    /**
     * Passed to ViewDataBinding as the count of observable local fields, and zero means no field
     * listener slots are reserved.
     */
    public static final int defaultIndex = 0;

    @NonNull
    public final android.widget.TextView piggyBankCapacity;
    @NonNull
    public final android.widget.ProgressBar piggyBankProgressView;
    @NonNull
    public final android.widget.TextView piggyBankTicketsText;
    @NonNull
    public final android.view.View tooltipProgress;
    @NonNull
    public final android.view.View tooltipProgress2;

    public ViewProgressOfPiggyBankBinding(androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root_,
            android.widget.TextView piggyBankCapacity,
            android.widget.ProgressBar piggyBankProgressView,
            android.widget.TextView piggyBankTicketsText,
            android.view.View tooltipProgress,
            android.view.View tooltipProgress2) {
        super((Object) bindingComponent, root_, defaultIndex);
        this.piggyBankCapacity = piggyBankCapacity;
        this.piggyBankProgressView = piggyBankProgressView;
        this.piggyBankTicketsText = piggyBankTicketsText;
        this.tooltipProgress = tooltipProgress;
        this.tooltipProgress2 = tooltipProgress2;
    }


    @androidx.annotation.NonNull
    public static ViewProgressOfPiggyBankBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules. When true, the new views are added to root.
        // When false, root, if given, only supplies layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.galvibex.android.app.R.layout.view_progress_of_piggy_bank, root, attachToRoot);
    }
}
