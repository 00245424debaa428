// Stand-in for InMobi's InMobiAdActivity (com.inmobi.monetization:inmobi-ads-kotlin): shows a placeholder full-screen ad.
package com.inmobi.ads.rendering;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;
import com.inmobi.ads.InMobiInterstitial;
import java.util.HashMap;
import java.util.Map;

public class InMobiAdActivity extends Activity {
    public static final String EXTRA_AD_ID = "com.inmobi.ads.rendering.AD_ID";

    private static final Map<Integer, InMobiInterstitial> ADS = new HashMap<>();
    private static int nextId;

    private InMobiInterstitial ad;

    public static synchronized int register(InMobiInterstitial ad) {
        int id = ++nextId;
        ADS.put(id, ad);
        return id;
    }

    private static synchronized InMobiInterstitial take(int id) {
        return ADS.remove(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = take(getIntent().getIntExtra(EXTRA_AD_ID, 0));
        if (ad == null) {
            finish();
            return;
        }
        TextView placeholder = new TextView(this);
        placeholder.setText(ad.getTitle());
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setOnClickListener(v -> ad.onClicked());
        setContentView(placeholder);
        ad.onShown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad != null && isFinishing()) {
            ad.onClosed();
            ad = null;
        }
    }
}
