// Stand-in for an InMobi SDK internal (com.inmobi.media): the ad view whose asset clicks are reported.
package com.inmobi.media;

import android.util.Log;
import android.view.View;

public final class d8 {
    public static void a(d8 adView, D7 asset, View view) {
        Log.d("InMobi", "ad asset clicked");
    }
}
