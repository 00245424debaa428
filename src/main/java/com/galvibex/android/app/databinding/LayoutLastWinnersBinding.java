/*
 * Declares the parent binding for the last-winners row. It holds the avatar, winner name, prize,
 * time and container views as final fields that the constructor sets once, and the static inflate
 * method builds an instance from the layout resource.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.BezelImageView;

public abstract class LayoutLastWinnersBinding extends ViewDataBinding {

    /**
     * Assigned in the static block below; zero matches the count passed to the super constructor.
     */
    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final BezelImageView avatar;

    @NonNull
    public final TextView winnerName;

    @NonNull
    public final TextView prize;

    @NonNull
    public final TextView time;

    @NonNull
    public final LinearLayout container;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public LayoutLastWinnersBinding(DataBindingComponent _bindingComponent, View _root
        , BezelImageView avatar
        , TextView winnerName
        , TextView prize
        , TextView time
        , LinearLayout container) {
        // The 0 tells the base class there are no observable local fields.
        super((Object) _bindingComponent, _root, 0);
        this.avatar = avatar;
        this.winnerName = winnerName;
        this.prize = prize;
        this.time = time;
        this.container = container;
    }

    @NonNull
    public static LayoutLastWinnersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // No binding component is supplied; the inflated view is added to root only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_last_winners, root, attachToRoot, null);
    }
}
