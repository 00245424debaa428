/*
 * Defers a call on d with the captured instance. Kind 0 returns d.b(api), and any other kind
 * returns d.a(api).
 */
package fenlenor;

import com.drabenex.caldedex.core.infrastructure.api.d;

import kotlin.jvm.functions.Function0;

public final class ApiFactoryFunction implements Function0 {
   public final d api;
   public final int kind;

   public ApiFactoryFunction(d api, int kind) {
      this.kind = kind;
      this.api = api;
   }

   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return d.b(this.api);
      default:
         return d.a(this.api);
      }
   }
}
