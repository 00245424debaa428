/*
 * Wraps a single state object and, when invoked, hands it to one of five static helpers on that
 * object's class, chosen by kind. No other data is kept, so each kind is a fixed call on the same
 * state.
 */
package app.callbacks;

import kotlin.jvm.functions.Function0;

public final class ResultCallback2 implements Function0 {
    public final int kind;
    public final com.drabenex.caldedex.core.domain.fullscreen.b.b_2 fullscreenState;

    public ResultCallback2(com.drabenex.caldedex.core.domain.fullscreen.b.b_2 resultHandler, int i) {
        this.kind = i;
        this.fullscreenState = resultHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                return com.drabenex.caldedex.core.domain.fullscreen.b.b_2.d(this.fullscreenState);
            }
            case 1 -> {
                return com.drabenex.caldedex.core.domain.fullscreen.b.b_2.b(this.fullscreenState);
            }
            case 2 -> {
                return com.drabenex.caldedex.core.domain.fullscreen.b.b_2.c(this.fullscreenState);
            }
            case 3 -> {
                return com.drabenex.caldedex.core.domain.fullscreen.b.b_2.e(this.fullscreenState);
            }
            // Kind 4 and every value outside 0 to 3 land here.
            default -> {
                return com.drabenex.caldedex.core.domain.fullscreen.b.b_2.a(this.fullscreenState);
            }
        }
    }
}
