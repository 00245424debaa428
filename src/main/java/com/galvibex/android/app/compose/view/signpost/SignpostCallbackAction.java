package com.galvibex.android.app.compose.view.signpost;

import com.galvibex.android.app.model.NewGame;
import com.galvibex.android.app.ui.activity.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Signpost dialog action. $kind 0 uses one action table and any other value uses the second, both
 * keyed on the mapped sign-post type.
 */
public final class SignpostCallbackAction implements Function0 {
    public final int $kind;
    public final HomeActivity.SignPostType $signPostType;
    public final Callback $callback;
    public final NewGame $game;

    public SignpostCallbackAction(HomeActivity.SignPostType signPostType, Callback callback, NewGame game, int kind) {
        this.$kind = kind;
        this.$signPostType = signPostType;
        this.$callback = callback;
        this.$game = game;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0: {
                // $signPostType must be non-null because ordinal() is called on it. Mapped indices
                // 2, 10 and 11 play the next mission with $game, and every other type opens its
                // feature.
                int typeIndex = SignpostDialogKt.WhenMappings.$EnumSwitchMapping$0[this.$signPostType.ordinal()];
                Callback callback = this.$callback;
                NewGame game = this.$game;
                switch (typeIndex) {
                    case 2:
                        if (callback != null) {
                            callback.playNextMission(game);
                        }
                        break;
                    case 10:
                        if (callback != null) {
                            callback.playNextMission(game);
                        }
                        break;
                    case 11:
                        if (callback != null) {
                            callback.playNextMission(game);
                        }
                        break;
                    default:
                        if (callback != null) {
                            callback.openFeature(this.$signPostType);
                        }
                        break;
                }
                return Unit.INSTANCE;
            }
            default: {
                // The same indices lead to different actions here: 2 closes the dialog, 10 changes
                // game, 11 opens the feature, and the rest play the next mission. A new type must
                // be placed in both tables.
                int typeIndex = SignpostDialogKt.WhenMappings.$EnumSwitchMapping$0[this.$signPostType.ordinal()];
                Callback callback = this.$callback;
                switch (typeIndex) {
                    case 2:
                        if (callback != null) {
                            callback.onSignPostDialogClosed();
                        }
                        break;
                    case 10:
                        if (callback != null) {
                            callback.changeGame();
                        }
                        break;
                    case 11:
                        if (callback != null) {
                            callback.openFeature(this.$signPostType);
                        }
                        break;
                    default:
                        if (callback != null) {
                            callback.playNextMission(this.$game);
                        }
                        break;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
