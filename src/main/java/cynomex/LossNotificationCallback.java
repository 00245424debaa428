/*
 * Receives a placement id as an Object and passes it, with the loss reason stored at construction,
 * to the static a method of Banner, Interstitial or Rewarded, chosen by kind.
 */
package cynomex;

import com.fyber.fairbid.ads.Banner;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.LossNotificationReason;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.x7;

public final class LossNotificationCallback implements x7 {
   public final int kind;
   public final LossNotificationReason reason;

   public LossNotificationCallback(LossNotificationReason reason, int kind) {
      this.kind = kind;
      this.reason = reason;
   }

   public final void a(Object value) {
      int selected = this.kind;
      // Unboxes the value, so it must be an Integer. A null or any other type throws here before
      // any call is made.
      int placementId = (Integer)value;
      switch(selected) {
      case 0:
         Banner.a(this.reason, placementId);
         break;
      case 1:
         Interstitial.a(this.reason, placementId);
         break;
      // Any kind other than 0 or 1, including negatives, is sent to Rewarded.
      default:
         Rewarded.a(this.reason, placementId);
      }

   }
}
