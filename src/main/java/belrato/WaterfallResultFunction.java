/*
 * Defers a call to one of two m.a overloads that take an m and an o_2 in opposite orders. The
 * constructor whose parameter order was used sets kind, and invoke then passes the two values in
 * that same order.
 */
package belrato;

import com.drabenex.caldedex.core.domain.adprovider.waterfall.m;
import com.drabenex.caldedex.core.domain.waterfall.entities.result.o_2;

import kotlin.jvm.functions.Function0;

// The constructor's argument order decides which overload of m.a is invoked.
public final class WaterfallResultFunction implements Function0 {
   public final m provider;
   public final o_2 result;
   /**
    * Set to 0 by the (o_2, m) constructor and to 1 by the (m, o_2) constructor. It is never given
    * directly.
    */
   public final int kind;

   public WaterfallResultFunction(o_2 result, m provider) {
      this.kind = 0;
      this.result = result;
      this.provider = provider;
   }

   public WaterfallResultFunction(m provider, o_2 result) {
      this.kind = 1;
      this.provider = provider;
      this.result = result;
   }

   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return m.a(this.result, this.provider);
      default:
         return m.a(this.provider, this.result);
      }
   }
}
