/*
 * Abstract data-binding class for the reward box layout. It stores sixteen typed view references
 * handed in through a subclass constructor and offers a single inflate that goes through
 * ViewDataBinding.inflateInternal. The concrete object that inflate returns comes from the
 * data-binding library's mapper for this layout id. Every field is final and is set once by the
 * constructor.
 */
package com.galvibex.android.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the reward box: the tickets, cash and multiplier rows with their stamps, and what the reward unlocks. It declares no bindable variables.
 */
public abstract class ViewRewardBoxBinding extends ViewDataBinding {
    @NonNull
    public final com.galvibex.android.app.view.HeadlineBorderTextView doubleStamp;
    @NonNull
    public final android.widget.TextView cashText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView ticketsText;
    @NonNull
    public final android.widget.TextView multiplierText;
    @NonNull
    public final android.widget.ImageView cashIcon;
    @NonNull
    public final android.widget.TextView ticketsStamp;
    @NonNull
    public final android.widget.FrameLayout unlockedGamesLayout;
    @NonNull
    public final android.widget.FrameLayout unlockedEventsLayout;
    @NonNull
    public final android.widget.FrameLayout unlockedTournamentsLayout;
    @NonNull
    public final android.widget.FrameLayout multiplierLayout;
    @NonNull
    public final android.widget.FrameLayout cashLayout;
    @NonNull
    public final android.widget.TextView unlockedGamesTitle;
    /**
     * Only the reference is stored here. Neither this class nor its Impl sets an adapter or layout
     * manager on the list.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView unlockedGamesList;
    @NonNull
    public final android.widget.FrameLayout ticketsLayout;
    @NonNull
    public final android.widget.ImageView ticketsIcon;

    /**
     * Public so the subclass can call it. The third argument, 0, tells ViewDataBinding there are
     * no observable local fields to track. The cast to Object selects the non-deprecated super
     * constructor.
     */
    public ViewRewardBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
        com.galvibex.android.app.view.HeadlineBorderTextView doubleStamp, android.widget.TextView cashText, android.widget.TextView titleText, android.widget.TextView ticketsText, android.widget.TextView multiplierText, android.widget.ImageView cashIcon, android.widget.TextView ticketsStamp, android.widget.FrameLayout unlockedGamesLayout, android.widget.FrameLayout unlockedEventsLayout, android.widget.FrameLayout unlockedTournamentsLayout, android.widget.FrameLayout multiplierLayout, android.widget.FrameLayout cashLayout, android.widget.TextView unlockedGamesTitle, androidx.recyclerview.widget.RecyclerView unlockedGamesList, android.widget.FrameLayout ticketsLayout, android.widget.ImageView ticketsIcon) {
        super((Object) bindingComponent, root, 0);
        this.doubleStamp = doubleStamp;
        this.cashText = cashText;
        this.titleText = titleText;
        this.ticketsText = ticketsText;
        this.multiplierText = multiplierText;
        this.cashIcon = cashIcon;
        this.ticketsStamp = ticketsStamp;
        this.unlockedGamesLayout = unlockedGamesLayout;
        this.unlockedEventsLayout = unlockedEventsLayout;
        this.unlockedTournamentsLayout = unlockedTournamentsLayout;
        this.multiplierLayout = multiplierLayout;
        this.cashLayout = cashLayout;
        this.unlockedGamesTitle = unlockedGamesTitle;
        this.unlockedGamesList = unlockedGamesList;
        this.ticketsLayout = ticketsLayout;
        this.ticketsIcon = ticketsIcon;
    }

    /**
     * Passes a null binding component, so the library's default component is used. root supplies
     * the layout parameters, and attachToRoot decides whether the inflated view is added to it.
     * This three-argument form is the only one, so callers without a parent pass null and false.
     */
    @NonNull
    public static ViewRewardBoxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.galvibex.android.app.R.layout.view_reward_box, root, attachToRoot, null);
    }
}
