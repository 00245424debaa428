/*
 * Abstract data-binding base holding four views (a background ImageView, a container FrameLayout,
 * a NestedScrollView and a ComposeView) that a subclass constructor passes in. The static inflate
 * methods build a binding from the layout resource, the short form inflating with no parent and
 * without attaching.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;

public abstract class BottomSheetAssetLeaderboardRankingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final FrameLayout containerLayout;
    public static final int firstDataIndex = 0;
    @NonNull
    public final NestedScrollView scrollView;

    public BottomSheetAssetLeaderboardRankingBinding(DataBindingComponent bindingComponent, View root, ImageView backgroundImage, FrameLayout containerLayout, NestedScrollView scrollView, ComposeView composeView) {
        // Zero local fields are passed up, so no observable data is tracked.
        super(((Object)bindingComponent), root, 0);
        this.backgroundImage = backgroundImage;
        this.containerLayout = containerLayout;
        this.scrollView = scrollView;
        this.composeView = composeView;
    }

    @NonNull
    public static BottomSheetAssetLeaderboardRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetAssetLeaderboardRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // No DataBindingComponent is given, and the inflated view joins the given parent only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_asset_leaderboard_ranking, root, attachToRoot, null);
    }
}
