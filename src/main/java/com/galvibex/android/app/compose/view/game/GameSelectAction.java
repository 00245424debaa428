/*
 * Binds a select callback to one NewGame as a no-argument function. Invoking it calls onSelect
 * with that game and returns Unit.
 */
package com.galvibex.android.app.compose.view.game;

import com.galvibex.android.app.model.NewGame;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GameSelectAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final NewGame game;

    public GameSelectAction(Function1 onSelect, NewGame game, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.game = game;
    }

    @Override
    public final Object invoke() {
        // All four branches, kinds 0, 1 and 2 and the default, make the same call, so kind does
        // not change the result.
        switch (kind) {
            case 0:
                {
                    // Whatever onSelect returns is dropped, and Unit is returned instead.
                    onSelect.invoke(game);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    onSelect.invoke(game);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    onSelect.invoke(game);
                    return Unit.INSTANCE;
                }
            default:
                {
                    onSelect.invoke(game);
                    return Unit.INSTANCE;
                }
        }
    }
}
