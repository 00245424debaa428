// Stand-in for Amazon APS's DTBAdView (com.amazon.android:aps-sdk): the view a cached Amazon banner is shown in.
package com.amazon.device.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class DTBAdView extends FrameLayout {
    public DTBAdView(Context context) {
        super(context);
    }
}
