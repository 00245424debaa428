// Stand-in for AppsFlyer's AppsFlyerLib (com.appsflyer:af-android-sdk): events stay in memory; start reports an organic install.
package com.appsflyer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static AppsFlyerLib instance;

    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private String customerUserId;
    private String uninstallToken;
    private boolean started;
    private final List<Map<String, Object>> events = new ArrayList<>();

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    public synchronized AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.conversionListener = listener;
        return this;
    }

    /** The first start of the process reports conversion data for an organic install on the main thread. */
    public synchronized void start(Context context) {
        final AppsFlyerConversionListener listener = conversionListener;
        final boolean firstLaunch = !started;
        started = true;
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (devKey == null || devKey.isEmpty()) {
                listener.onConversionDataFail("No dev key");
                return;
            }
            Map<String, Object> data = new HashMap<>();
            data.put("af_status", "Organic");
            data.put("is_first_launch", firstLaunch);
            listener.onConversionDataSuccess(data);
        });
    }

    public synchronized void setCustomerUserId(String id) {
        customerUserId = id;
    }

    /**
     * The token is only kept here, unlike AppsFlyer, which sends it to its servers for uninstall
     * measurement.
     */
    public synchronized void updateServerUninstallToken(Context context, String token) {
        uninstallToken = token;
    }

    public synchronized void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Map<String, Object> event = new HashMap<>();
        if (eventValues != null) event.putAll(eventValues);
        event.put("eventName", eventName);
        if (customerUserId != null) event.put("customerUserId", customerUserId);
        events.add(Collections.unmodifiableMap(event));
    }

    public synchronized void logAdRevenue(AFAdRevenueData data, Map<String, Object> additionalParameters) {
        Map<String, Object> event = new HashMap<>();
        if (additionalParameters != null) event.putAll(additionalParameters);
        event.put("eventName", "af_ad_revenue");
        event.put("monetization_network", data.getMonetizationNetwork());
        event.put("mediation_network", data.getMediationNetwork().name());
        event.put("currency", data.getCurrencyIso4217Code());
        event.put("revenue", data.getRevenue());
        events.add(Collections.unmodifiableMap(event));
    }

    public synchronized List<Map<String, Object>> getLoggedEvents() {
        return new ArrayList<>(events);
    }
}
