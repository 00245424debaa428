// Stand-in for the Moloco SDK's ad renderer view (com.moloco.sdk): its click handler opens the ad's click-through URL.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class b {
    public static void a(b renderer, String clickUrl, View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
    }
}
