/*
 * Defers a call taking a string and an InitSettings until invoke(), choosing among four static
 * a(String, InitSettings) helpers in the initialization package by id. Ids 0, 1 and 2 pick one
 * helper each, and every other id falls through to u_2.
 */
package app.callbacks2;

import com.drabenex.caldedex.core.api.entities.InitSettings;
import com.drabenex.caldedex.core.domain.initialization.t_2;
import com.drabenex.caldedex.core.domain.initialization.u_2;

import kotlin.jvm.functions.Function0;

public final class InitSettingsThunk implements Function0 {
    // Selects which call invoke() makes.
    public final int id;
    public final InitSettings settings;
    public final String value;

    /**
     * The string comes first here and the settings second, matching the string-then-settings order
     * in which every branch forwards them.
     */
    public InitSettingsThunk(String str, InitSettings initSettings, int i) {
        this.id = i;
        this.value = str;
        this.settings = initSettings;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return com.drabenex.caldedex.core.domain.initialization.a_2.a(this.value, this.settings);
            case 1:
                return com.drabenex.caldedex.core.domain.initialization.b.a(this.value, this.settings);
            case 2:
                return t_2.a(this.value, this.settings);
            default:
                return u_2.a(this.value, this.settings);
        }
    }
}
