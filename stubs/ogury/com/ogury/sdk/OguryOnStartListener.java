// Stand-in for Ogury's OguryOnStartListener (co.ogury:ogury-sdk).
package com.ogury.sdk;

import com.ogury.core.OguryError;

public interface OguryOnStartListener {
    void onStarted();

    void onFailed(OguryError error);
}
