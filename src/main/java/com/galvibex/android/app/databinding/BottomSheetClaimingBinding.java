/*
 * Declares the claiming bottom sheet binding, which exposes seven of the layout's views as
 * non-null final fields. The fields are filled only through the constructor, which a subclass
 * calls after it has located the views in the inflated tree. inflate creates the layout through
 * DataBindingUtil, which returns the binding registered for that resource. No observable fields
 * are tracked.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.ClaimingView;
import com.galvibex.android.app.view.LoadingView;
import com.galvibex.android.app.view.UserBalanceActionBar;
import com.galvibex.android.app.view.button.ButtonView;

public abstract class BottomSheetClaimingBinding extends ViewDataBinding {
    /**
     * Zero observable fields, set in the static block and matching the 0 the constructor passes to
     * ViewDataBinding.
     */
    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final ComposeView claimingComposeView;

    @NonNull
    public final ClaimingView claimingView;

    @NonNull
    public final NestedScrollView contentLayout;

    @NonNull
    public final ImageView informationButton;

    @NonNull
    public final LoadingView loading;

    @NonNull
    public final ButtonView showMeHow;

    @NonNull
    public final UserBalanceActionBar userBalanceView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public BottomSheetClaimingBinding(DataBindingComponent _bindingComponent, View _root,
        ComposeView claimingComposeView, ClaimingView claimingView,
        NestedScrollView contentLayout, ImageView informationButton, LoadingView loading,
        ButtonView showMeHow, UserBalanceActionBar userBalanceView) {
        // The last argument is the count of observable local fields; with 0, no field-change
        // listeners are set up, which is why subclasses can return false from onFieldChange.
        super((Object) _bindingComponent, _root, 0);
        this.claimingComposeView = claimingComposeView;
        this.claimingView = claimingView;
        this.contentLayout = contentLayout;
        this.informationButton = informationButton;
        this.loading = loading;
        this.showMeHow = showMeHow;
        this.userBalanceView = userBalanceView;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root gets no parent layout params
     * and the caller must attach it itself, for example as a dialog or bottom-sheet content view.
     */
    @NonNull
    public static BottomSheetClaimingBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_claiming, null, false);
    }
}
