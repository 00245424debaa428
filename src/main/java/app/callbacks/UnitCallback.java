/*
 * Wraps another no-argument function together with a kind. invoke() either runs the wrapped action
 * directly and returns Unit, or passes the action to a static helper whose return value becomes
 * the result. Most direct kinds call the action without a null check, so a null action fails there
 * with a NullPointerException. Kinds 3 and 15 skip a null action and still return Unit.
 */
package app.callbacks;

import com.galvibex.android.app.view.button.PlayButtonViewKt;
import com.galvibex.android.app.view.common.ClaimingViewKt;
import com.weldedor.android.caldedex.core.debuggingsuite.utils.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallback implements Function0 {
    public final Function0 action;
    public final int kind;

    public UnitCallback(Function0 function0, int i) {
        this.kind = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                return com.drabenex.caldedex.core.domain.fullscreen.i_2.b(this.action);
            }
            case 1 -> {
                // Kinds 1, 2, 4 to 14 and the default share this body: the action runs once, its
                // own return value is discarded, and Unit is returned instead.
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 2 -> {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 3 -> {
                Function0 function0 = this.action;
                // This null check lets kind 3 accept an absent action, as kind 15 also does.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
            case 4 -> {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 5 -> {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 6 -> {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 7 -> {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 8 -> {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 9 -> {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 10 -> {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 11 -> {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 12 -> {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 13 -> {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 14 -> {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 15 -> {
                Function0 function02 = this.action;
                if (function02 != null) {
                    function02.invoke();
                }
                return Unit.INSTANCE;
            }
            case 16 -> {
                // Kinds 16 to 19 delegate to helpers, so null handling and the returned value for
                // those kinds depend on each helper.
                return PlayButtonViewKt.invokeOptionalClick(this.action);
            }
            case 17 -> {
                return ClaimingViewKt.invokeIfNotNull(this.action);
            }
            case 18 -> {
                return UtilsKt.a(this.action);
            }
            case 19 -> {
                return com.drabenex.caldedex.core.utils.b.b(this.action);
            }
            default -> {
                // Any kind outside 0 to 19 behaves like the plain-run kinds above.
                this.action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
