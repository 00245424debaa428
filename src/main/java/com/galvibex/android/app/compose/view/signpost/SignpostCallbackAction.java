package com.galvibex.android.app.compose.view.signpost;

import com.galvibex.android.app.model.NewGame;
import com.galvibex.android.app.ui.activity.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Signpost dialog action. $kind 0 uses one action table and any other value uses the second, both
 * keyed on the sign-post type.
 */
public final class SignpostCallbackAction implements Function0<Unit> {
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
    public final Unit invoke() {
        switch (this.$kind) {
            case 0: {
                // $signPostType must be non-null because it is switched on. MINI_MISSION,
                // MINI_MISSION_NEW_GAME and STANDALONE_GAME_OVER play the next mission with $game,
                // and every other type opens its feature.
                Callback callback = this.$callback;
                NewGame game = this.$game;
                switch (this.$signPostType) {
                    case MINI_MISSION:
                        if (callback != null) {
                            callback.playNextMission(game);
                        }
                        break;
                    case MINI_MISSION_NEW_GAME:
                        if (callback != null) {
                            callback.playNextMission(game);
                        }
                        break;
                    case STANDALONE_GAME_OVER:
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
                // The same types lead to different actions here: MINI_MISSION closes the dialog,
                // MINI_MISSION_NEW_GAME changes game, STANDALONE_GAME_OVER opens the feature, and
                // the rest play the next mission. A new type must be placed in both switches.
                Callback callback = this.$callback;
                switch (this.$signPostType) {
                    case MINI_MISSION:
                        if (callback != null) {
                            callback.onSignPostDialogClosed();
                        }
                        break;
                    case MINI_MISSION_NEW_GAME:
                        if (callback != null) {
                            callback.changeGame();
                        }
                        break;
                    case STANDALONE_GAME_OVER:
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
