/*
 * Holds direct references to the quest-set progress row's views so callers can fill them without
 * lookups. The constructor stores the five views it is given, with no bindable variables and no
 * observed fields. The inflate overloads go through ViewDataBinding.inflateInternal, which builds
 * the binding class mapped to layout_quest_progress_row.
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
 * Base for the quest-set progress row: three quest slots, the set reward and the countdown.
 */
public abstract class LayoutQuestProgressRowBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imgQuest1;

    @NonNull
    public final android.widget.ImageView imgQuest2;

    @NonNull
    public final android.widget.ImageView imgQuest3;

    @NonNull
    public final android.widget.TextView timer;

    @NonNull
    public final android.widget.TextView txtTickets;

    public LayoutQuestProgressRowBinding(DataBindingComponent _bindingComponent, View _root,
            android.widget.ImageView imgQuest1,
            android.widget.ImageView imgQuest2,
            android.widget.ImageView imgQuest3,
            android.widget.TextView timer,
            android.widget.TextView txtTickets) {
        // Zero is the count of observed local fields, which matches the subclass's onFieldChange
        // returning false for every call.
        super((Object) _bindingComponent, _root, 0);
        this.imgQuest1 = imgQuest1;
        this.imgQuest2 = imgQuest2;
        this.imgQuest3 = imgQuest3;
        this.timer = timer;
        this.txtTickets = txtTickets;
    }

    @NonNull
    public static LayoutQuestProgressRowBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false gives a detached root whose layout params come from no
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQuestProgressRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_quest_progress_row, root, attachToRoot, null);
    }
}
