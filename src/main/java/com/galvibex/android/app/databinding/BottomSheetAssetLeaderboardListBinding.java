/*
 * Abstract data-binding base that holds six view fields: a root FrameLayout, a back image, a
 * bottom LinearLayout, a ComposeView, a ButtonView and a RecyclerView. A subclass constructor
 * supplies them already found in the layout, and the two static inflate methods create a binding
 * from the layout resource through ViewDataBinding.inflateInternal.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;
import androidx.recyclerview.widget.RecyclerView;

import com.galvibex.android.app.view.button.ButtonView;

public abstract class BottomSheetAssetLeaderboardListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ButtonView continueButton;
    public static final int firstDataIndex = 0;
    @NonNull
    public final RecyclerView recyclerView;

    public BottomSheetAssetLeaderboardListBinding(DataBindingComponent bindingComponent, View root, ImageView backBtn, LinearLayout bottomLayout, FrameLayout rootLayout, ComposeView composeView, ButtonView continueButton, RecyclerView recyclerView) {
        // The local field count passed up is 0, so this binding observes no fields.
        super(((Object)bindingComponent), root, 0);
        this.backBtn = backBtn;
        this.bottomLayout = bottomLayout;
        this.rootLayout = rootLayout;
        this.composeView = composeView;
        this.continueButton = continueButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static BottomSheetAssetLeaderboardListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and attachToRoot false, so the inflated view is not added to any
        // group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetAssetLeaderboardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The trailing null supplies no DataBindingComponent; the data-binding library picks the
        // concrete binding class registered for this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_asset_leaderboard_list, root, attachToRoot, null);
    }
}
