/*
 * Defers one of four static calls on b or its nested b_2. Each call receives the captured manager
 * and waterfall result, and the call is chosen by index.
 */
package app.callbacks;

import com.drabenex.caldedex.core.domain.fullscreen.b;
import com.drabenex.caldedex.core.domain.waterfall.entities.result.j;

import kotlin.jvm.functions.Function0;

// Function0 whose body is chosen by index.
public final class WaterfallLambda implements Function0 {
    public final b manager;
    public final j result;

    public final int index;
    public WaterfallLambda(b fullscreenManager, j waterfallResultData, int index) {
        this.index = index;
        this.manager = fullscreenManager;
        this.result = waterfallResultData;
    }

    @Override
    public final Object invoke() {
        // Indices 0, 1 and 2 go to b.a, b_2.c and b_2.a. Any other index leaves the switch and
        // runs b_2.b below.
        switch (this.index) {
            case 0: {
                return b.a(this.manager, this.result);
            } case 1: {
                return b.b_2.c(this.manager, this.result);
            } case 2: {
                return b.b_2.a(this.manager, result);
            }
        }
        return b.b_2.b(this.manager, result);
    }
}
