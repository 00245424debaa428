/*
 * Receives a placement id as an Object and passes it, with the ShowOptions stored at construction,
 * to Interstitial.a for kind 0 or to Rewarded.a for any other kind.
 */
package cynomex;

import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.x7;

public final class ShowOptionsCallback implements x7 {
   public final int kind;
   public final ShowOptions options;

   public ShowOptionsCallback(ShowOptions options, int kind) {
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
