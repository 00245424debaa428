/*
 * Abstract binding that holds eighteen views of an action bar: an avatar, two separate gem layout
 * and label pairs, cash, tickets and lives images and labels, a lives time label, a second row
 * layout and a back button with its layout. Every field is final and annotated @NonNull, and the
 * constructor copies each one from the argument of the same name. There is no inflate method, and
 * it tracks 0 observable fields.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.view.BezelImageView;

public abstract class ViewUserBalanceActionBarBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final BezelImageView avatar;

  @NonNull
  public final ImageView gemsImage;

  /**
   * gemsLayout2 and gems2 form a second layout and label pair, separate from gemsLayout and gems
   * further down.
   */
  @NonNull
  public final FrameLayout gemsLayout2;

  @NonNull
  public final TextView gems2;

  @NonNull
  public final ImageView cashImage;

  @NonNull
  public final FrameLayout ticketsLayout;

  @NonNull
  public final TextView tickets;

  /**
   * This TextView is separate from the lives count TextView.
   */
  @NonNull
  public final TextView livesTime;

  @NonNull
  public final FrameLayout livesLayout;

  @NonNull
  public final FrameLayout cashLayout;

  @NonNull
  public final ImageView livesImageView;

  @NonNull
  public final TextView lives;

  @NonNull
  public final FrameLayout gemsLayout;

  @NonNull
  public final TextView gems;

  @NonNull
  public final LinearLayout secondRowLayout;

  @NonNull
  public final ImageView ticketImage;

  /**
   * backBtn is typed as a TextView.
   */
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final FrameLayout backBtnLayout;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ViewUserBalanceActionBarBinding(DataBindingComponent _bindingComponent, View _root,
      BezelImageView avatar, ImageView gemsImage, FrameLayout gemsLayout2,
      TextView gems2, ImageView cashImage, FrameLayout ticketsLayout, TextView tickets,
      TextView livesTime, FrameLayout livesLayout, FrameLayout cashLayout, ImageView livesImageView,
      TextView lives, FrameLayout gemsLayout, TextView gems, LinearLayout secondRowLayout,
      ImageView ticketImage, TextView backBtn, FrameLayout backBtnLayout) {
    // Declares 0 observable fields. Many parameters share a type, so swapping two of them at a
    // call site would go unnoticed.
    super((Object) _bindingComponent, _root, 0);
    this.avatar = avatar;
    this.gemsImage = gemsImage;
    this.gemsLayout2 = gemsLayout2;
    this.gems2 = gems2;
    this.cashImage = cashImage;
    this.ticketsLayout = ticketsLayout;
    this.tickets = tickets;
    this.livesTime = livesTime;
    this.livesLayout = livesLayout;
    this.cashLayout = cashLayout;
    this.livesImageView = livesImageView;
    this.lives = lives;
    this.gemsLayout = gemsLayout;
    this.gems = gems;
    this.secondRowLayout = secondRowLayout;
    this.ticketImage = ticketImage;
    this.backBtn = backBtn;
    this.backBtnLayout = backBtnLayout;
  }
}
