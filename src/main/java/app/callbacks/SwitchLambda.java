/*
 * Defers one of two static calls, chosen by index, each taking the captured fullscreen controller
 * and waterfall result item as its two arguments.
 */
package app.callbacks;

import com.drabenex.caldedex.core.domain.fullscreen.a_2;
import com.drabenex.caldedex.core.domain.fullscreen.a_2$a;
import com.drabenex.caldedex.core.domain.waterfall.entities.result.i_2.c;

import kotlin.jvm.functions.Function0;

// Function0 whose body is chosen by index.
public final class SwitchLambda implements Function0 {
    public final a_2 owner;
    public final c result;

    public final int index;
    public SwitchLambda(a_2 fullscreenController, c waterfallResultItem, int index) {
        this.index = index;
        this.owner = fullscreenController;
        this.result = waterfallResultItem;
    }

    @Override
    public final Object invoke() {
        // Index 0 calls a_2.a. Every other value falls to the nested a_2$a.a with the same two
        // arguments.
        switch (index) {
            case 0:
                return a_2.a(this.owner, this.result);
            default:
                return a_2$a.a(this.owner, this.result);
        }
    }
}
