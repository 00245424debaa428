/*
 * Keeps references to the count-down layout's two text views, which the concrete subclass passes
 * in, and builds bindings for R.layout.layout_game_count_down through DataBindingUtil.inflate.
 * That call looks up the binding class registered for the layout id and returns it as this base
 * type.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;

/**
 * The mission count-down: the expires-in label and the remaining time.
 */
public abstract class LayoutGameCountDownBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView expiresInText;

    @NonNull
    public final android.widget.TextView countDownText;

    public LayoutGameCountDownBinding(DataBindingComponent _bindingComponent, View _root, android.widget.TextView expiresInText, android.widget.TextView countDownText) {
        // Zero local fields means this binding observes no Observable objects.
        super((Object) _bindingComponent, _root, 0);
        this.expiresInText = expiresInText;
        this.countDownText = countDownText;
    }

    @NonNull
    public static LayoutGameCountDownBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false return the detached root, with no parent layout params applied.
        return DataBindingUtil.inflate(inflater, R.layout.layout_game_count_down, null, false);
    }

    @NonNull
    public static LayoutGameCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_game_count_down, root, attachToRoot);
    }
}
