/*
 * Declares the prize screen's two views and one bindable fragment, with the fragment setter left
 * abstract. getFragment returns the stored fragment, or null before one is set. inflate builds the
 * tree through ViewDataBinding.inflateInternal without a binding component.
 */
package com.galvibex.android.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentPlayPrizesBinding extends androidx.databinding.ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final com.galvibex.android.app.view.UserBalanceActionBar userBalanceView;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    /**
     * Public and bindable. A direct write here skips whatever the subclass's setFragment does.
     */
    @Bindable
    public com.galvibex.android.app.ui.fragment.PlayPrizesFragment mFragment;
    static {
        LOCAL_FIELD_COUNT = 0;
    }
    /**
     * The two views are stored in the order they are passed. 0 is passed as the local field count,
     * matching LOCAL_FIELD_COUNT.
     */
    public FragmentPlayPrizesBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, com.galvibex.android.app.view.UserBalanceActionBar userBalanceView,
        androidx.viewpager2.widget.ViewPager2 viewPager) {
        super((Object) _bindingComponent, _root, 0);
        this.userBalanceView = userBalanceView;
        this.viewPager = viewPager;
    }
    /**
     * Abstract, so how the fragment is stored and rebound depends on the subclass.
     */
    public abstract void setFragment(@Nullable com.galvibex.android.app.ui.fragment.PlayPrizesFragment fragment);

    @NonNull
    public static FragmentPlayPrizesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates layout fragment_play_prizes with a null DataBindingComponent. root and
        // attachToRoot keep their LayoutInflater meaning.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galvibex.android.app.R.layout.fragment_play_prizes, root, attachToRoot, null);
    }

    @Nullable
    public com.galvibex.android.app.ui.fragment.PlayPrizesFragment getFragment() {
        return mFragment;
    }
}
