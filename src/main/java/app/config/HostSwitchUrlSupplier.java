/*
 * Holds an OkHttp HttpUrl and a mode as a no-argument Kotlin function. invoke passes the URL to
 * j$a.a when the mode is 0 and to j$a.b for every other mode.
 */
package app.config;

import com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch.j$a;

import kotlin.jvm.functions.Function0;

import okhttp3.HttpUrl;

public final class HostSwitchUrlSupplier implements Function0 {

    public final int mode;
    public final HttpUrl url;

    public HostSwitchUrlSupplier(HttpUrl httpUrl, int i) {
        this.mode = i;
        this.url = httpUrl;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return j$a.a(this.url);
            default:
                return j$a.b(this.url);
        }
    }
}
