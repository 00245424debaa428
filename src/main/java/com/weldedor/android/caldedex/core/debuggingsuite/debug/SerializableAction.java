/*
 * Holds one Serializable and casts it by index when invoked: index 0 expects a String fake country
 * code, and any other index expects a Throwable from a JNI dump.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.debug;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class SerializableAction implements Function0 {
    public final int index;
    public final Serializable value;

    public SerializableAction(Serializable serializable, int i) {
        this.index = i;
        this.value = serializable;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Throws ClassCastException if the stored value is not a String; a null passes the
                // cast.
                return DeveloperSettingsHelper$setFakeCountryCode$1$1.fakeCountryMessage((String) this.value);
            default:
                return DeveloperSettingsScreen.describeJniDumpError((Throwable) this.value);
        }
    }
}
