/*
 * Receives a placement id as an Object and passes it, with the RequestOptions stored at
 * construction, to Interstitial.a for kind 0 or to Rewarded.a for any other kind.
 */
package cynomex;

import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.RequestOptions;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.x7;

public final class RequestOptionsCallback implements x7 {
   public final int kind;
   public final RequestOptions options;

   public RequestOptionsCallback(RequestOptions options, int kind) {
      this.kind = kind;
      this.options = options;
   }

   public final void a(Object value) {
      // A null or non-Integer value throws here, so neither call runs.
      int placementId = (Integer)value;
      switch(this.kind) {
      case 0:
         Interstitial.a(this.options, placementId);
         break;
      default:
         Rewarded.a(this.options, placementId);
      }

   }
}
