/*
 * Adapts a data-binding Listener to Android's View.OnClickListener: each click is forwarded to
 * _internalCallbackOnClick with source id 1 and the clicked view.
 */
package com.galvibex.android.app.generated.callback;

import androidx.databinding.ViewDataBinding;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final ViewDataBinding mListener;
    public OnClickListener(Listener listener) {
        // The listener must also be a ViewDataBinding, or this cast throws ClassCastException.
        mListener = (ViewDataBinding) listener;
    }
    @Override
    public final void onClick(android.view.View callbackArg_0) {
        ((Listener) mListener)._internalCallbackOnClick(1, callbackArg_0);
    }
    public interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
