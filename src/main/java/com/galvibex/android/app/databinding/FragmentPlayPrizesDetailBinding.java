/*
 * Declares nine views of the prize detail screen plus two bindable values, a view model and a
 * fragment, whose setters are abstract. Each getter returns its field directly, so it yields null
 * until the matching setter has stored a value. inflate builds the view tree and the binding
 * through ViewDataBinding.inflateInternal with no binding component.
 */
package com.galvibex.android.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentPlayPrizesDetailBinding extends androidx.databinding.ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView topComposeView;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final com.galvibex.android.app.view.game_section.MiniMissionPlayScreenView miniMissionView;
    @NonNull
    public final android.widget.LinearLayout moreGamesLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView bottomComposeView;
    @NonNull
    public final com.galvibex.android.app.view.play.ProgressionPathPrizesView progressionPathView;
    @NonNull
    public final com.galvibex.android.app.view.play.RightIconsView rightIconsView;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView footerComposeView;
    /**
     * Public and bindable, like mFragment below. Assigning either field directly bypasses the
     * subclass setter, so the binding records no change.
     */
    @Bindable
    public com.galvibex.android.app.viewModel.PlayPrizesDetailViewModel mViewModel;
    @Bindable
    public com.galvibex.android.app.ui.fragment.PlayPrizesDetailFragment mFragment;
    static {
        LOCAL_FIELD_COUNT = 0;
    }
    /**
     * Views are matched by position, and this order is not alphabetical. The three ComposeView
     * parameters (top, bottom, footer) share a type, so swapping them compiles but wires the wrong
     * views.
     */
    public FragmentPlayPrizesDetailBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, androidx.compose.ui.platform.ComposeView topComposeView,
        android.widget.FrameLayout contentFrame,
        com.galvibex.android.app.view.game_section.MiniMissionPlayScreenView miniMissionView,
        android.widget.LinearLayout moreGamesLayout, androidx.core.widget.NestedScrollView scrollView,
        androidx.compose.ui.platform.ComposeView bottomComposeView,
        com.galvibex.android.app.view.play.ProgressionPathPrizesView progressionPathView,
        com.galvibex.android.app.view.play.RightIconsView rightIconsView,
        androidx.compose.ui.platform.ComposeView footerComposeView) {
        // Passes 0 local fields, matching LOCAL_FIELD_COUNT. Every view field is final and
        // assigned only here.
        super((Object) _bindingComponent, _root, 0);
        this.topComposeView = topComposeView;
        this.contentFrame = contentFrame;
        this.miniMissionView = miniMissionView;
        this.moreGamesLayout = moreGamesLayout;
        this.scrollView = scrollView;
        this.bottomComposeView = bottomComposeView;
        this.progressionPathView = progressionPathView;
        this.rightIconsView = rightIconsView;
        this.footerComposeView = footerComposeView;
    }
    /**
     * Abstract. Nothing here fixes whether the fragment or the view model must be set first, and
     * each getter simply returns its own field.
     */
    public abstract void setFragment(@Nullable com.galvibex.android.app.ui.fragment.PlayPrizesDetailFragment fragment);
    public abstract void setViewModel(@Nullable com.galvibex.android.app.viewModel.PlayPrizesDetailViewModel viewModel);

    @NonNull
    public static FragmentPlayPrizesDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates layout fragment_play_prizes_detail with a null DataBindingComponent. root and
        // attachToRoot follow LayoutInflater.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galvibex.android.app.R.layout.fragment_play_prizes_detail, root, attachToRoot, null);
    }

    @Nullable
    public com.galvibex.android.app.viewModel.PlayPrizesDetailViewModel getViewModel() {
        // Returns the stored view model, or null before setViewModel has stored one.
        return mViewModel;
    }

    @Nullable
    public com.galvibex.android.app.ui.fragment.PlayPrizesDetailFragment getFragment() {
        // Returns the stored fragment, or null before setFragment has stored one.
        return mFragment;
    }
}
