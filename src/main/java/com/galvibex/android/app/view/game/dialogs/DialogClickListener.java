/*
 * Routes a dialog button click to one of three static handlers on the downloading-failed,
 * no-internet and start-mission dialog fragments. The target is stored untyped, and onClick casts
 * it to the type that the chosen handler takes. This means one listener class can carry a
 * GameLiveData, a ScreenControllerInterface or a GameController. The constructor's index must
 * agree with the kind of object passed in.
 */
package com.galvibex.android.app.view.game.dialogs;

import android.view.View;

import com.galvibex.android.app.utility.game.GameController;
import com.galvibex.android.app.utility.game.GameLiveData;
import com.galvibex.android.app.utility.game.ScreenControllerInterface;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Holds a GameLiveData for index 0, a ScreenControllerInterface for index 1 and a
     * GameController for any other index; a mismatched pair throws ClassCastException on click.
     */
    public final Object target;
    public final int switching_field;

    public DialogClickListener(Object obj, int caseIndex) {
        this.switching_field = caseIndex;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseIndex = this.switching_field;
        Object obj = this.target;
        // the index chosen at construction selects the handler and the target's type
        switch (caseIndex) {
            case 0:
                DownloadingGameFailedDialogFragment.onButtonClick((GameLiveData) obj, view);
                return;
            case 1:
                NoInternetGameFailedDialogFragment.onReloadClick((ScreenControllerInterface) obj, view);
                return;
            // Any index other than 0 and 1 takes this branch and expects a GameController.
            default:
                StartMissionDialogFragment.onButtonClick((GameController) obj, view);
                return;
        }
    }
}
