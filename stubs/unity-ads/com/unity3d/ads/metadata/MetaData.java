// Stand-in for Unity Ads' MetaData (com.unity3d.ads:unity-ads): values set are kept once committed.
package com.unity3d.ads.metadata;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class MetaData {
    private static final Map<String, Object> COMMITTED = new HashMap<>();

    private final Map<String, Object> pending = new HashMap<>();

    public MetaData(Context context) {
    }

    public boolean set(String key, Object value) {
        if (key == null || key.isEmpty()) return false;
        pending.put(key, value);
        return true;
    }

    public void commit() {
        synchronized (COMMITTED) {
            // Only kept in memory; Unity Ads hands committed values on to its SDK.
            COMMITTED.putAll(pending);
        }
        pending.clear();
    }
}
