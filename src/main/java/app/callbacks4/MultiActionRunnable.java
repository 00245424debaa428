/*
 * One Runnable type stands in for 24 distinct deferred actions. The integer selector picks a case,
 * and that case casts the two untyped Object fields to the types it expects before calling its
 * method. Callers must pair each selector with a target and argument of matching types, because
 * nothing checks this until run performs the casts. Every field is final and set only in the
 * constructors, so the action and its inputs are fixed once the object exists.
 */
package app.callbacks4;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.Intent;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.ActivityProvider;
import com.inmobi.media.C8;
import com.inmobi.media.E0;
import com.inmobi.media.Q0;
import com.inmobi.media.Q5;
import com.inmobi.media.Q7;
import com.inmobi.media.Ya;
import com.inmobi.media.ac;
import com.inmobi.media.b2_2;
import com.inmobi.media.b6;
import com.inmobi.media.d2_2;
import com.inmobi.media.d9;
import com.inmobi.media.f5;
import com.inmobi.media.g6;
import com.inmobi.media.h1_2;
import com.inmobi.media.h6;
import com.inmobi.media.h7;
import com.inmobi.media.i2_2;
import com.inmobi.media.k;
import com.inmobi.media.l6;
import com.inmobi.media.pa;
import com.inmobi.media.pb;
import com.inmobi.media.q8;
import com.inmobi.media.qa;
import com.inmobi.media.qb;
import com.inmobi.media.r1;
import com.inmobi.media.t8;
import com.inmobi.media.u2_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ogury.ad.internal.e5;
import com.ogury.ad.internal.v8;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class MultiActionRunnable implements Runnable {
    /**
     * The second value given to the selected action, whose expected type depends on the selector:
     * for example a JSONObject for 0, a Context for 1 and a String for 4.
     */
    public final Object argument;

    /**
     * The first value for the selected action. In cases 0, 1, 2, 4, 5, 7, 9, 13 and 20 it is an
     * instance of the class whose static method runs. Elsewhere it can be a plain value such as an
     * Intent, Context, LinkedHashMap, Function1, String or Map.Entry.
     */
    public final Object target;
    public final int selector;

    @Override // java.lang.Runnable
    public final void run() {
        // Any selector outside 0 to 22, such as 23 or -1, falls to the default. The default calls
        // EventStream's instance method a on target, with argument cast to
        // EventStream.EventListener.
        switch (this.selector) {
            // Cases 0 and 1 both call Q0.a but reach different overloads: a Q0 then a JSONObject
            // here, a Context then a Q0 in case 1.
            case 0:
                Q0.a((Q0) this.target, (JSONObject) this.argument);
                return;
            case 1:
                Q0.a((Context) this.argument, (Q0) this.target);
                return;
            case 2:
                Q5.a((Q5) this.target, (E0) this.argument);
                return;
            case 3:
                // Target goes in uncast as an Object, so only argument must be a Q7 for this case
                // to succeed.
                Q7.a(this.target, (Q7) this.argument);
                return;
            case 4:
                Ya.a((Ya) this.target, (String) this.argument);
                return;
            case 5:
                com.inmobi.media.a1.a((com.inmobi.media.a1) this.target, (ApplicationExitInfo) this.argument);
                return;
            case 6:
                // Here target holds an Intent and argument holds a Context, and target is passed
                // first.
                ac.a((Intent) this.target, (Context) this.argument);
                return;
            case 7:
                b6.a((b6) this.target, (C8) this.argument);
                return;
            case 8:
                d9.a((q8) this.target, (t8) this.argument);
                return;
            case 9:
                g6.a((g6) this.target, (d2_2) this.argument);
                return;
            case 10:
                h1_2.a((Context) this.target, (h1_2) this.argument);
                return;
            case 11:
                h7.a((b2_2) this.target, (h7) this.argument);
                return;
            case 12:
                l6.a((LinkedHashMap) this.target, (h6) this.argument);
                return;
            case 13:
                pb.a((pb) this.target, (qb) this.argument);
                return;
            case 14:
                qa.a((Function1) this.target, (pa) this.argument);
                return;
            case 15:
                r1.b((k) this.target, (String) this.argument);
                return;
            case 16:
                u2_2.a((i2_2) this.target, (f5) this.argument);
                return;
            case 17:
                InMobiSdk.c((SdkInitializationListener) this.target, (String) this.argument);
                return;
            case 18:
                // Both fields must be SettableFuture instances, and target is passed as the first
                // one.
                com.fyber.fairbid.common.concurrency.a_2.a((SettableFuture) this.target, (SettableFuture) this.argument);
                return;
            case 19:
                e5.a((String) this.target, (e5) this.argument);
                return;
            case 20:
                v8.a((v8) this.target, (Function1) this.argument);
                return;
            case 21:
                AdDisplay.a((ActivityProvider) this.target, (com.fyber.fairbid.m) this.argument);
                return;
            case 22:
                // Argument is passed without a cast, so any Object reaches EventStream.a; only
                // target must be a Map.Entry.
                EventStream.a((Map.Entry) this.target, this.argument);
                return;
            default:
                ((EventStream) this.target).a((EventStream.EventListener) this.argument);
                return;
        }
    }

    /**
     * A shortcut for case 1 that fixes the selector and stores the Context as argument and the Q0
     * as target, matching the casts in run.
     */
    public MultiActionRunnable(Context context, Q0 target) {
        this.selector = 1;
        this.argument = context;
        this.target = target;
    }

    /**
     * The general constructor. The caller must match target and argument to the types the chosen
     * case casts to, or run throws ClassCastException.
     */
    public MultiActionRunnable(int i, Object target, Object argument) {
        this.selector = i;
        this.target = target;
        this.argument = argument;
    }
}
