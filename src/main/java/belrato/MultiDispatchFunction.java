/*
 * Defers one of many two-argument static calls until invoke runs, keeping both arguments as plain
 * objects and choosing the target by an integer. The constructor only stores the kind and two
 * values, so nothing is called there. On invoke, both values are cast to the parameter types of
 * the selected call, and that call's result is returned unchanged. The casts are checked only at
 * invoke time, so a kind paired with values of the wrong types fails there with ClassCastException
 * rather than at construction.
 */
package belrato;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.drabenex.caldedex.core.domain.adprovider.waterfall.y;
import com.drabenex.caldedex.core.domain.banner.AppVisibilityState$appVisibilityFlow$1;
import com.drabenex.caldedex.core.domain.banner.AppVisibilityState$appVisibilityFlow$1$callback$1;
import com.drabenex.caldedex.core.domain.banner.g;
import com.drabenex.caldedex.core.domain.banner.impressiontracking.k;
import com.drabenex.caldedex.core.domain.banner.o_2;
import com.drabenex.caldedex.core.domain.banner.p_2;
import com.drabenex.caldedex.core.domain.cache.e;
import com.drabenex.caldedex.core.domain.waterfall.actions.z_2;
import com.drabenex.caldedex.core.domain.waterfall.entities.result.j;
import com.fyber.fairbid.ads.banner.BannerView;
import com.ogury.ad.internal.d5;
import com.ogury.ad.internal.g3;
import com.ogury.ad.internal.g4;
import com.ogury.ad.internal.h;
import com.ogury.ad.internal.n4;
import com.ogury.ad.internal.r8;
import com.ogury.ad.internal.v8;
import com.ogury.ad.internal.x2_2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;
import okhttp3.Response;

// kind selects which two-argument call is made with the captured values.
public final class MultiDispatchFunction implements Function0 {
   /**
    * Fixed at construction. Values 0 to 19 pick a listed case, and any other value, for example 20
    * or -1, falls to the default call on c.a.
    */
   public final int kind;
   /**
    * Cast to the first parameter type of the selected call, so its required type changes with
    * kind: kind 5 needs a BannerView, kind 11 a RequestBody, kind 13 an HttpUrl and kind 18 a
    * Function1.
    */
   public final Object first;
   /**
    * Cast to the second parameter type. Kinds 3, 4, 6, 7, 8 and 10 and the default case all expect
    * a Function0 here, while kinds 5, 12 and 15 expect a String.
    */
   public final Object second;

   public MultiDispatchFunction(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Nothing is cached, so every invoke repeats the selected call with the same captured values
    * and returns whatever that call returns.
    */
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return y.a((z_2)this.first, (z_2)this.second);
      case 1:
         return AppVisibilityState$appVisibilityFlow$1.a((LifecycleOwner)this.first, (AppVisibilityState$appVisibilityFlow$1$callback$1)this.second);
      case 2:
         return g.a((j)this.first, (g)this.second);
      case 3:
         return o_2.a((o_2)this.first, (Function0)this.second);
      case 4:
         return p_2.a((p_2)this.first, (Function0)this.second);
      case 5:
         return BannerView.b((BannerView)this.first, (String)this.second);
      case 6:
         return com.drabenex.caldedex.core.domain.banner.impressiontracking.b.a((com.drabenex.caldedex.core.domain.banner.impressiontracking.b)this.first, (Function0)this.second);
      case 7:
         return com.drabenex.caldedex.core.domain.banner.impressiontracking.c.a((com.drabenex.caldedex.core.domain.banner.impressiontracking.c)this.first, (Function0)this.second);
      case 8:
         // Kinds 8 and 9 both call impressiontracking.g.a. The overload is chosen by the static
         // type of the second cast: Function0 here, j.a_2 in kind 9.
         return com.drabenex.caldedex.core.domain.banner.impressiontracking.g.a((com.drabenex.caldedex.core.domain.banner.impressiontracking.g)this.first, (Function0)this.second);
      case 9:
         return com.drabenex.caldedex.core.domain.banner.impressiontracking.g.a((com.drabenex.caldedex.core.domain.banner.impressiontracking.g)this.first, (com.drabenex.caldedex.core.domain.banner.impressiontracking.j.a_2)this.second);
      case 10:
         return k.a((k)this.first, (Function0)this.second);
      case 11:
         return com.drabenex.caldedex.core.infrastructure.api.interceptors.c.a((RequestBody)this.first, (com.drabenex.caldedex.core.infrastructure.api.interceptors.b)this.second);
      case 12:
         return e.a((e)this.first, (String)this.second);
      case 13:
         return com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch.j.a((HttpUrl)this.first, (Response)this.second);
      case 14:
         return com.ogury.ad.common.a_2.a((com.ogury.ad.common.a_2)this.first, (Context)this.second);
      case 15:
         return g3.b((h)this.first, (String)this.second);
      case 16:
         return g4.a((g4)this.first, (ArrayList)this.second);
      case 17:
         return r8.a((r8)this.first, (n4)this.second);
      case 18:
         return v8.a((Function1)this.first, (v8)this.second);
      case 19:
         return x2_2.a((x2_2)this.first, (d5)this.second);
      default:
         // Reached for every kind outside 0 to 19, so a mistyped kind silently becomes this call
         // instead of failing.
         return com.drabenex.caldedex.core.domain.core.c.a((com.drabenex.caldedex.core.domain.core.c)this.first, (Function0)this.second);
      }
   }
}
