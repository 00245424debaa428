/*
 * Defers a call on t_2 with a captured t_2 and Function0. Kind 0 calls t_2.b, and any other kind
 * calls t_2.a. The call's result is returned on each invoke.
 */
package belrato;

import com.drabenex.caldedex.core.domain.adprovider.waterfall.t_2;

import kotlin.jvm.functions.Function0;

public final class WaterfallRunnerFunction implements Function0 {
   public final t_2 runner;
   public final Function0 function;
   public final int kind;

   public WaterfallRunnerFunction(t_2 runner, Function0 function, int kind) {
      this.kind = kind;
      this.runner = runner;
      this.function = function;
   }

   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return t_2.b(this.runner, this.function);
      default:
         return t_2.a(this.runner, this.function);
      }
   }
}
