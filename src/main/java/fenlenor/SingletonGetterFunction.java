/*
 * Defers one of thirty no-argument static calls, chosen by kind, and holds no other state. Each
 * invoke repeats the call and returns its result. Whether the same object comes back every time
 * depends on the called method, not on this class.
 */
package fenlenor;

import com.drabenex.caldedex.core.domain.banner.f;
import com.drabenex.caldedex.core.domain.banner.g;
import com.drabenex.caldedex.core.domain.banner.h;
import com.drabenex.caldedex.core.domain.banner.impressiontracking.c;
import com.drabenex.caldedex.core.domain.banner.impressiontracking.k;
import com.drabenex.caldedex.core.domain.cache.e;
import com.drabenex.caldedex.core.infrastructure.api.d;

import kotlin.jvm.functions.Function0;

// kind selects which no-argument static supplier is called.
public final class SingletonGetterFunction implements Function0 {
   /**
    * Values 0 to 28 pick a listed case, and any other value, for example 29 or -1, goes to
    * hostswitch a_2.b.
    */
   public final int kind;

   public SingletonGetterFunction(int kind) {
      this.kind = kind;
   }

   public final Object invoke() {
      // Cases are grouped by target class: 0 to 6 call d, 7 to 9 call f, 10 and 11 call g, and 12
      // to 15 call h. Then 16 calls api.cache.b, 17 to 19 call impressiontracking.b, and 20 to 22
      // call c. After that, 23 to 25 call k, 26 and 27 call e, and 28 and the default call
      // hostswitch a_2.
      switch(this.kind) {
      case 0:
         return d.b();
      case 1:
         return d.h();
      case 2:
         return d.d();
      case 3:
         return d.l();
      case 4:
         return d.k();
      case 5:
         return d.e();
      case 6:
         return d.j();
      case 7:
         return f.b();
      case 8:
         return f.c();
      case 9:
         return f.a();
      case 10:
         return g.b();
      case 11:
         return g.a();
      case 12:
         return h.a();
      case 13:
         return h.b();
      case 14:
         return h.c();
      case 15:
         return h.d();
      case 16:
         return com.drabenex.caldedex.core.infrastructure.api.cache.b.b();
      case 17:
         return com.drabenex.caldedex.core.domain.banner.impressiontracking.b.d();
      case 18:
         return com.drabenex.caldedex.core.domain.banner.impressiontracking.b.e();
      case 19:
         return com.drabenex.caldedex.core.domain.banner.impressiontracking.b.c();
      case 20:
         return c.d();
      case 21:
         return c.g();
      case 22:
         return c.i();
      case 23:
         return k.g();
      case 24:
         return k.e();
      case 25:
         return k.b();
      case 26:
         return e.b();
      case 27:
         return e.c();
      case 28:
         return com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch.a_2.d();
      default:
         return com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch.a_2.b();
      }
   }
}
