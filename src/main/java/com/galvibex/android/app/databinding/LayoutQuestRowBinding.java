/*
 * Keeps typed references to the seven views of a quest row so callers can set its image, texts and
 * click handling directly. The constructor takes them in a fixed order that the generated subclass
 * passes through unchanged, registers no observed fields and declares no bindable variables. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with layout_quest_row and a null
 * binding component.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;

/**
 * Base for a quest row: the quest image, game title, quest name, the card with its play icon and the ticket reward.
 */
public abstract class LayoutQuestRowBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView card;

    @NonNull
    public final android.widget.ImageView image;

    /**
     * Typed as a plain View, so only View methods such as visibility and click listeners are
     * reachable without a cast.
     */
    @NonNull
    public final android.view.View imgPlay;

    @NonNull
    public final android.widget.ImageView imgRewardType;

    @NonNull
    public final android.widget.TextView txtGameTitle;

    @NonNull
    public final android.widget.TextView txtQuestName;

    @NonNull
    public final android.widget.TextView txtTickets;

    public LayoutQuestRowBinding(DataBindingComponent _bindingComponent, View _root,
            androidx.cardview.widget.CardView card,
            android.widget.ImageView image,
            android.view.View imgPlay,
            android.widget.ImageView imgRewardType,
            android.widget.TextView txtGameTitle,
            android.widget.TextView txtQuestName,
            android.widget.TextView txtTickets) {
        super((Object) _bindingComponent, _root, 0);
        this.card = card;
        this.image = image;
        this.imgPlay = imgPlay;
        this.imgRewardType = imgRewardType;
        this.txtGameTitle = txtGameTitle;
        this.txtQuestName = txtQuestName;
        this.txtTickets = txtTickets;
    }

    @NonNull
    public static LayoutQuestRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller adds the root to a container
        // afterward.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQuestRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_quest_row, root, attachToRoot, null);
    }
}
