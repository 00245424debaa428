/*
 * Forwards SharedPreferences change notifications to a static a_2 method. The stored owner and u7
 * listener are passed ahead of the changed preferences and key.
 */
package app.preferences;

import android.content.SharedPreferences;

import com.ogury.ad.internal.u7;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final com.ogury.ad.common.a_2 owner;
    public final u7 listener;
    public final int selector;

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // Selector zero routes to a_2.a and any nonzero value routes to a_2.b. Both receive the
        // same four arguments in the same order.
        if (this.selector != 0) {
            com.ogury.ad.common.a_2.b(this.owner, this.listener, sharedPreferences, str);
        } else {
            com.ogury.ad.common.a_2.a(this.owner, this.listener, sharedPreferences, str);
        }
    }

    public PreferenceChangeListener(com.ogury.ad.common.a_2 owner, u7 listener, int i) {
        this.selector = i;
        this.owner = owner;
        this.listener = listener;
    }
}
