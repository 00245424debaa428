/*
 * Adapts a stored Function0 to Android's dialog click callback. It forwards that function, the
 * dialog and the clicked button index to one of two ABTestDialogHelper methods.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.view;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ABTestDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Function0 action;

    public ABTestDialogClickListener(Function0 function0, int i) {
        this.kind = i;
        this.action = function0;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 uses invokeOnClickAlt and any other kind uses invokeOnClick; the button index i
        // is passed through untouched.
        switch (this.kind) {
            case 0:
                ABTestDialogHelper.invokeOnClickAlt(this.action, dialogInterface, i);
                return;
            default:
                ABTestDialogHelper.invokeOnClick(this.action, dialogInterface, i);
                return;
        }
    }
}
