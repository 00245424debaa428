/*
 * Abstract holder for the locked-tournament dialog's nine views, which a subclass passes in
 * resolved and the constructor stores. Both inflate overloads end in DataBindingUtil.inflate with
 * the dialog's layout id; the one-argument form uses no parent and no attach.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvibex.android.app.R;
import com.galvibex.android.app.view.common.TitleView;

/**
 * The locked-tournament dialog (also used by the wheel-of-cash explainer): title, the user's level
 * and the progress to the next one, and the close buttons. Observes no fields.
 */
public abstract class FragmentDialogLockedTournamentBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static block below, matching the 0 given to the ViewDataBinding constructor;
   * both mean no observable local fields.
   */
  public static final int LOCAL_FIELD_COUNT;

  /**
   * Typed as plain View like closeBtn2, so only View methods such as click listeners are available
   * without a cast.
   */
  @NonNull
  public final View btnOutside;

  @NonNull
  public final View closeBtn2;

  @NonNull
  public final TitleView viewDialogTitle;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelNext;

  @NonNull
  public final TextView tvYourLevel;

  @NonNull
  public final TextView tvCurrentExp;

  /**
   * A standard ProgressBar, filled with setMax and setProgress. For example, max 100 and progress
   * 40 fill 40 percent of the bar.
   */
  @NonNull
  public final ProgressBar ppvProgress;

  @NonNull
  public final ImageView closeBtn;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public FragmentDialogLockedTournamentBinding(DataBindingComponent _bindingComponent, View _root,
      View btnOutside, View closeBtn2, TitleView viewDialogTitle, TextView tvLevel, TextView tvLevelNext,
      TextView tvYourLevel, TextView tvCurrentExp, ProgressBar ppvProgress, ImageView closeBtn) {
    super((Object) _bindingComponent, _root, 0);
    this.btnOutside = btnOutside;
    this.closeBtn2 = closeBtn2;
    this.viewDialogTitle = viewDialogTitle;
    this.tvLevel = tvLevel;
    this.tvLevelNext = tvLevelNext;
    this.tvYourLevel = tvYourLevel;
    this.tvCurrentExp = tvCurrentExp;
    this.ppvProgress = ppvProgress;
    this.closeBtn = closeBtn;
  }

  @NonNull
  public static FragmentDialogLockedTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLockedTournamentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The returned binding is cast to this type on return, so the layout id must map to this
    // class. root and attachToRoot are passed through unchanged.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_locked_tournament, root, attachToRoot);
  }
}
