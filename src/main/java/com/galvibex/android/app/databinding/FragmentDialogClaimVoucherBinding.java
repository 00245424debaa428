/*
 * Abstract holder for the voucher-claim dialog's five views, which a subclass fills through the
 * constructor. inflate obtains the concrete instance from DataBindingUtil by layout id and never
 * attaches it to a parent.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvibex.android.app.R;

/**
 * The claim-voucher dialog: the voucher's value (title), its code and the code's tap area, the
 * claim and use-later buttons. Observes no fields.
 */
public abstract class FragmentDialogClaimVoucherBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnClaimInArc8;

  @NonNull
  public final TextView code;

  @NonNull
  public final FrameLayout codeLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView useLaterBtn;

  /**
   * Views arrive already resolved from _root and are stored in the order given. code, title and
   * useLaterBtn are all TextView, so a swapped argument still compiles.
   */
  public FragmentDialogClaimVoucherBinding(DataBindingComponent _bindingComponent, View _root,
      CardView btnClaimInArc8, TextView code, FrameLayout codeLayout, TextView title, TextView useLaterBtn) {
    super((Object) _bindingComponent, _root, 0);
    this.btnClaimInArc8 = btnClaimInArc8;
    this.code = code;
    this.codeLayout = codeLayout;
    this.title = title;
    this.useLaterBtn = useLaterBtn;
  }

  @NonNull
  public static FragmentDialogClaimVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // The result type is inferred from the return type, so the layout must map to this binding
    // class or the implicit cast fails with ClassCastException.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_claim_voucher, null, false);
  }
}
