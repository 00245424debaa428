package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the game screen's layout (toolbar, web view, count-down, overlay, dialogs, bottom dialogs, signpost and
 * change-game compose views); its implementation looks the views up by id.
 */
public abstract class FragmentNewGameBinding extends ViewDataBinding {

    public FragmentNewGameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
