/*
 * Receives the HyBid initialisation callback and does nothing with it, whether success is true or
 * false.
 */
package calvotra;

import net.pubnative.lite.sdk.HyBid;

public final class HyBidInitialisationListener implements HyBid.InitialisationListener {
   public final void onInitialisationFinished(boolean success) {
   }
}
