// Stand-in for Google Analytics' Tracker (com.google.android.gms:play-services-analytics): keeps the hits it is sent.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final int configResId;
    private boolean advertisingIdCollection;
    private final List<Map<String, String>> hits = new ArrayList<>();

    Tracker(int configResId) {
        this.configResId = configResId;
    }

    /**
     * Only stores the flag; unlike Google Analytics, hits never gain an advertising id.
     */
    public synchronized void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public synchronized void send(Map<String, String> params) {
        hits.add(Collections.unmodifiableMap(new HashMap<>(params)));
    }

    public synchronized List<Map<String, String>> getHits() {
        return new ArrayList<>(hits);
    }
}
