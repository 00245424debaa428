package com.galvibex.android.app.helper;

import android.content.DialogInterface;

/**
 * The option is fixed at construction and picks which handler receives the dialog click.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int option;

    public DialogButtonListener(int option) {
        this.option = option;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (option) {
            // The cancel buttons: the options dialog's (0), the developer settings' (1) and the
            // in-app network test's (2, 3) dismiss the dialog.
            case 0:
            case 1:
            case 2:
            case 3:
                dialog.dismiss();
                break;
            // The A/B test dialogs' cancel buttons do nothing more; the dialog closes itself.
            case 4:
            case 5:
                break;
            // Any option outside 0 to 5 dismisses too (the debugging suite).
            default:
                dialog.dismiss();
        }
    }
}
