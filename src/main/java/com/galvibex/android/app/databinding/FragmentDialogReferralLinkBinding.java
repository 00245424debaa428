/*
 * Inflates the referral-link dialog layout and keeps its close button, link text and share and OK
 * buttons. The private constructor does the id lookups itself and there is no bind method, so
 * inflate is the only way to get an instance.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;

/**
 * View binding for fragment_dialog_referral_link: the user's referral link with its share, OK and
 * close buttons.
 */
public final class FragmentDialogReferralLinkBinding implements ViewBinding {
  /**
   * A LinearLayout root, unlike the FrameLayout roots of the other dialog bindings here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView okButton;

  private FragmentDialogReferralLinkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each lookup's result type comes from the field it is assigned to, so an id that names
    // another view class fails here with ClassCastException.
    this.closeButton = rootView.findViewById(R.id.closeButton);
    this.linkText = rootView.findViewById(R.id.linkText);
    this.shareButton = rootView.findViewById(R.id.shareButton);
    this.okButton = rootView.findViewById(R.id.okButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogReferralLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogReferralLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout root; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_referral_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentDialogReferralLinkBinding((LinearLayout) root);
  }
}
