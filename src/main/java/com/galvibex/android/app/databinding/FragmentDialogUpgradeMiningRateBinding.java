/*
 * Inflates the mining-rate dialog layout and keeps its FrameLayout root plus twenty-nine views
 * looked up by id, each field named exactly as its id. There is no bind method: both inflate
 * overloads end in the private constructor, which does every lookup itself in field order. Field
 * and id are tied only by name, so renaming an id in the layout means renaming the matching field
 * and lookup here.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;

/**
 * View binding for fragment_dialog_upgrade_mining_rate: the mining rate's make-up (base rate, friends, upgrades, boost) and the upgrade button.
 */
public final class FragmentDialogUpgradeMiningRateBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.view.View g;

  @NonNull
  public final com.galvibex.android.app.view.button.ButtonView v;

  @NonNull
  public final android.view.View l;

  @NonNull
  public final android.widget.TextView k;

  @NonNull
  public final android.view.View x;

  @NonNull
  public final android.view.View m;

  @NonNull
  public final android.view.View s;

  @NonNull
  public final android.view.View r;

  @NonNull
  public final android.widget.ImageView b;

  @NonNull
  public final android.widget.ImageView i;

  @NonNull
  public final android.widget.ImageView q;

  @NonNull
  public final android.widget.ImageView f;

  @NonNull
  public final android.widget.ImageView w;

  @NonNull
  public final android.widget.TextView p;

  @NonNull
  public final android.widget.TextView z;

  @NonNull
  public final android.widget.TextView o;

  @NonNull
  public final android.widget.TextView a;

  @NonNull
  public final android.widget.TextView h;

  @NonNull
  public final android.widget.TextView y;

  @NonNull
  public final android.widget.TextView n;

  @NonNull
  public final android.widget.TextView e;

  @NonNull
  public final android.widget.TextView u;

  @NonNull
  public final android.view.View d;

  @NonNull
  public final android.view.View c;

  @NonNull
  public final android.view.View t;

  @NonNull
  public final com.galvibex.android.app.view.onboarding.NewFingerAnimationView j;

  @NonNull
  public final android.widget.TextView A;

  @NonNull
  public final android.widget.ImageView B;

  @NonNull
  public final com.galvibex.android.app.view.UserBalanceActionBar C;

  /**
   * Takes only the root; every field is filled from rootView.findViewById, which searches the root
   * and all its descendants, so the ids must exist in the inflated tree at this point.
   */
  private FragmentDialogUpgradeMiningRateBinding(@NonNull android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    // The order of the lookups does not matter: none depends on another, and each writes only its
    // own final field.
    this.g = rootView.findViewById(R.id.g);
    this.v = rootView.findViewById(R.id.v);
    this.l = rootView.findViewById(R.id.l);
    this.k = rootView.findViewById(R.id.k);
    this.x = rootView.findViewById(R.id.x);
    this.m = rootView.findViewById(R.id.m);
    this.s = rootView.findViewById(R.id.s);
    this.r = rootView.findViewById(R.id.r);
    this.b = rootView.findViewById(R.id.b);
    this.i = rootView.findViewById(R.id.i);
    this.q = rootView.findViewById(R.id.q);
    this.f = rootView.findViewById(R.id.f);
    this.w = rootView.findViewById(R.id.w);
    this.p = rootView.findViewById(R.id.p);
    this.z = rootView.findViewById(R.id.z);
    this.o = rootView.findViewById(R.id.o);
    this.a = rootView.findViewById(R.id.a);
    this.h = rootView.findViewById(R.id.h);
    this.y = rootView.findViewById(R.id.y);
    this.n = rootView.findViewById(R.id.n);
    this.e = rootView.findViewById(R.id.e);
    this.u = rootView.findViewById(R.id.u);
    this.d = rootView.findViewById(R.id.d);
    this.c = rootView.findViewById(R.id.c);
    this.t = rootView.findViewById(R.id.t);
    this.j = rootView.findViewById(R.id.j);
    this.A = rootView.findViewById(R.id.A);
    this.B = rootView.findViewById(R.id.B);
    this.C = rootView.findViewById(R.id.C);
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    // The same root the fields were searched in, so a view reached by walking getRoot() and the
    // matching field are the same object.
    return rootView;
  }

  @NonNull
  public static FragmentDialogUpgradeMiningRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are dropped and the view is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogUpgradeMiningRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; attaching is done by addView
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_upgrade_mining_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout root to be a FrameLayout; any other root type throws
    // ClassCastException.
    return new FragmentDialogUpgradeMiningRateBinding((android.widget.FrameLayout) root);
  }
}
