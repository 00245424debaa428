/*
 * Declares the views and bindable values of the screen that shows another user's profile, and
 * leaves to a subclass how those values reach the views, through the abstract setters. Each getter
 * returns its field as stored, so it yields null until the matching setter has run. inflate builds
 * the view tree and the binding together through DataBindingUtil.
 */
package com.galvibex.android.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentNotMyProfileBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Zero observable local fields, matching the literal 0 passed to super.
     */
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final com.galvibex.android.app.view.BackActionBarView actionBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView gamesList;
    @NonNull
    public final com.galvibex.android.app.view.ProfileHeaderView header;
    @NonNull
    public final com.galvibex.android.app.view.LoadingView loadingView;
    @NonNull
    public final com.galvibex.android.app.view.MultiplyView multiply;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final TextView showUserHighscoresBtn;
    @NonNull
    public final com.galvibex.android.app.view.MySwipeRefreshLayout swipeRefreshLayout;
    /**
     * Public and bindable. getFragment returns it, and it is written through setFragment.
     * Assigning it directly records no change for the binding.
     */
    @Bindable
    public com.galvibex.android.app.ui.fragment.NotMyProfileFragment mFragment;
    static {
        LOCAL_FIELD_COUNT = 0;
    }
    /**
     * Stores each view in the field of the same name, matched by position. The parameter order is
     * fixed, so a subclass has to pass the views in exactly this order.
     */
    public FragmentNotMyProfileBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, com.galvibex.android.app.view.BackActionBarView actionBar,
        androidx.recyclerview.widget.RecyclerView gamesList,
        com.galvibex.android.app.view.ProfileHeaderView header,
        com.galvibex.android.app.view.LoadingView loadingView,
        com.galvibex.android.app.view.MultiplyView multiply,
        androidx.core.widget.NestedScrollView nestedScrollView, TextView showUserHighscoresBtn,
        com.galvibex.android.app.view.MySwipeRefreshLayout swipeRefreshLayout) {
        super((Object) _bindingComponent, _root, 0);
        this.actionBar = actionBar;
        this.gamesList = gamesList;
        this.header = header;
        this.loadingView = loadingView;
        this.multiply = multiply;
        this.nestedScrollView = nestedScrollView;
        this.showUserHighscoresBtn = showUserHighscoresBtn;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    /**
     * Abstract: storing the fragment and scheduling a rebind is up to the subclass. getFragment
     * only reads mFragment.
     */
    public abstract void setFragment(@Nullable com.galvibex.android.app.ui.fragment.NotMyProfileFragment fragment);

    @Nullable
    public com.galvibex.android.app.ui.fragment.NotMyProfileFragment getFragment() {
        return mFragment;
    }

    /** The shown user; the header shows their avatar and names. */
    @Bindable
    protected com.galvibex.android.app.model.Profile mDataModel;

    /** The number of games the user has a high score in. */
    @Bindable
    protected String mGamesCount;

    /** The user's high scores, one per game. */
    @Bindable
    protected java.util.ArrayList<com.galvibex.android.app.model.GameHighScore> mHighScores;

    /**
     * Abstract like the other setters. getDataModel returns whatever the subclass put into
     * mDataModel.
     */
    public abstract void setDataModel(@Nullable com.galvibex.android.app.model.Profile dataModel);

    @Nullable
    public com.galvibex.android.app.model.Profile getDataModel() {
        return mDataModel;
    }

    /**
     * Takes the count as a String, so any number formatting has to happen before the call.
     */
    public abstract void setGamesCount(@Nullable String gamesCount);

    @Nullable
    public String getGamesCount() {
        return mGamesCount;
    }

    /**
     * getHighScores hands back the same list object held in the field, so changes made through it
     * also change the stored list.
     */
    public abstract void setHighScores(@Nullable java.util.ArrayList<com.galvibex.android.app.model.GameHighScore> highScores);

    @Nullable
    public java.util.ArrayList<com.galvibex.android.app.model.GameHighScore> getHighScores() {
        return mHighScores;
    }

    /**
     * root and attachToRoot keep their LayoutInflater meaning. DataBindingUtil inflates layout
     * fragment_not_my_profile and returns the binding it creates for it.
     */
    @NonNull
    public static FragmentNotMyProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.galvibex.android.app.R.layout.fragment_not_my_profile, root, attachToRoot);
    }
}
