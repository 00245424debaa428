package com.galvibex.android.app.helper;

import android.content.DialogInterface;

import com.weldedor.android.caldedex.core.debuggingsuite.debug.DeveloperSettingsScreen;
import com.weldedor.android.caldedex.core.debuggingsuite.inapp.view.InAppNetworkTestingActivity;
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.view.ABTestDialogHelper;
import com.weldedor.android.caldedex.core.debuggingsuite.main.view.DebuggingSuiteActivity;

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
            case 0:
                DialogOptionsHelper.Companion.dismissDialog(dialog, which);
                break;
            case 1:
                DeveloperSettingsScreen.a(dialog, which);
                break;
            case 2:
                InAppNetworkTestingActivity.a(dialog, which);
                break;
            case 3:
                InAppNetworkTestingActivity.b(dialog, which);
                break;
            case 4:
                ABTestDialogHelper.b(dialog, which);
                break;
            case 5:
                ABTestDialogHelper.a(dialog, which);
                break;
            // Any option outside 0 to 5 falls through to DebuggingSuiteActivity.
            default:
                DebuggingSuiteActivity.a(dialog, which);
        }
    }
}
