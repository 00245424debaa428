/*
 * Captures an IOException, an OkHttp HttpUrl and a mode, and acts as a no-argument Kotlin
 * function. It hands the error and the URL together to j.b for mode 0, or to j$a.a for any other
 * mode, and returns that result.
 */
package app.config;

import com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch.j;
import com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch.j$a;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

import okhttp3.HttpUrl;

public final class HostSwitchErrorSupplier implements Function0 {

    public final int mode;
    public final IOException error;
    public final HttpUrl url;

    public HostSwitchErrorSupplier(IOException iOException, HttpUrl httpUrl, int i) {
        this.mode = i;
        this.error = iOException;
        this.url = httpUrl;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return j.b(this.error, this.url);
            default:
                return j$a.a(this.error, this.url);
        }
    }
}
