/*
 * Runs one of seven four-argument static calls on whatever thread executes it and discards any
 * result. The constructor stores an integer kind and four untyped values, and run casts those four
 * values to the parameter types of the selected call. The field names fit only some cases. For
 * kind 4, target and future are both Strings, and for the default case target is a Context and
 * future a JSONObject.
 */
package ixnefen;

import android.content.Context;

import com.fyber.fairbid.ads.banner.BannerView;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.mediation.request.MediationRequest;
import com.fyber.fairbid.mw;
import com.fyber.fairbid.nw;
import com.fyber.fairbid.re;
import com.fyber.fairbid.sdk.mediation.adapter.vungle.VungleAdapter;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.G6;
import com.inmobi.media.S7;
import com.inmobi.media.f5;
import com.inmobi.media.h;
import com.inmobi.media.hd;
import com.inmobi.media.id;
import com.inmobi.media.z6;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

import org.json.JSONObject;

// kind selects which four-argument call is made with the captured values.
public final class MediationFetchRunnable implements Runnable {
   public final Object target;
   public final Object source;
   public final Object request;
   public final Object future;
   /**
    * Values 0 to 5 pick a listed call, and any other value runs InMobiSdk.a, so every kind must be
    * matched with values of the types its case casts to.
    */
   public final int kind;

   public MediationFetchRunnable(int kind, Object target, Object source, Object request, Object future) {
      this.kind = kind;
      this.target = target;
      this.source = source;
      this.request = request;
      this.future = future;
   }

   public final void run() {
      switch(this.kind) {
      case 0:
         // Kinds 0 and 1 both call VungleAdapter.a. The overload is chosen by how request is cast:
         // nw here, mw in kind 1.
         VungleAdapter.a((FetchOptions)this.target, (VungleAdapter)this.source, (nw)this.request, (SettableFuture)this.future);
         break;
      case 1:
         VungleAdapter.a((FetchOptions)this.target, (VungleAdapter)this.source, (mw)this.request, (SettableFuture)this.future);
         break;
      case 2:
         BannerView.a((BannerView)this.target, (MediationRequest)this.source, (AdDisplay)this.request, (re)this.future);
         break;
      case 3:
         // Kind 3 expects target to be a G6 and source a Context, in that order, unlike the
         // default case, where the Context comes first.
         G6.a((G6)this.target, (Context)this.source, (String)this.request, (z6)this.future);
         break;
      case 4:
         S7.a((String)this.target, (S7)this.source, (JSONObject)this.request, (String)this.future);
         break;
      case 5:
         hd.b((h)this.target, (AdConfig)this.source, (id)this.request, (f5)this.future);
         break;
      default:
         // Any kind outside 0 to 5 arrives here, and target must then be a Context, or the cast
         // throws before the call.
         InMobiSdk.a((Context)this.target, (SdkInitializationListener)this.source, (String)this.request, (JSONObject)this.future);
      }

   }
}
