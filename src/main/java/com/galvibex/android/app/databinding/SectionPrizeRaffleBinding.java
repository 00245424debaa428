/*
 * Gives the supported raffle row typed references to sixteen views under single-letter names. The
 * constructor assigns each parameter to the field of the same name, so the generated subclass must
 * pass them in the declared order d, p, k, i, c, b, h, a, q, r, l, m, n, o, e, j. No observed
 * fields are registered, and inflate delegates to DataBindingUtil with section_prize_raffle.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.galvibex.android.app.view.PromoBadgeView;
import com.galvibex.android.app.view.button.ButtonView;
import com.galvibex.android.app.view.onboarding.NewFingerAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvibex.android.app.R;

/**
 * A supported raffle row: countdown, prize, the user's stamps, the entry button, the promo badge and the onboarding hint.
 */
public abstract class SectionPrizeRaffleBinding extends ViewDataBinding {
  /**
   * Zero, assigned in the static block and matching the local field count given to super.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final TextView d;

  @NonNull
  public final ImageView p;

  @NonNull
  public final TextView k;

  @NonNull
  public final RecyclerView i;

  @NonNull
  public final View c;

  @NonNull
  public final View b;

  @NonNull
  public final ButtonView h;

  @NonNull
  public final View a;

  @NonNull
  public final PromoBadgeView q;

  @NonNull
  public final TextView r;

  @NonNull
  public final View l;

  @NonNull
  public final View m;

  @NonNull
  public final View n;

  @NonNull
  public final View o;

  @NonNull
  public final NewFingerAnimationView e;

  @NonNull
  public final TextView j;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public SectionPrizeRaffleBinding(DataBindingComponent _bindingComponent, View _root,
      TextView d,
      ImageView p,
      TextView k,
      RecyclerView i,
      View c,
      View b,
      ButtonView h,
      View a,
      PromoBadgeView q,
      TextView r,
      View l,
      View m,
      View n,
      View o,
      NewFingerAnimationView e,
      TextView j) {
    // The names are positional: swapping two arguments of the same type still compiles and binds
    // the wrong view, so keep this order aligned with the subclass call.
    super((Object) _bindingComponent, _root, 0);
    this.d = d;
    this.p = p;
    this.k = k;
    this.i = i;
    this.c = c;
    this.b = b;
    this.h = h;
    this.a = a;
    this.q = q;
    this.r = r;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.e = e;
    this.j = j;
  }

  @NonNull
  public static SectionPrizeRaffleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Only the three-argument overload exists; the result must be the subclass mapped to this
    // layout.
    return DataBindingUtil.inflate(inflater, R.layout.section_prize_raffle, root, attachToRoot);
  }
}
