/*
 * Abstract binding that holds five CustomTabView tabs (shop, spin, play, luckyGame, withdraw) and
 * a free-spins bubble TextView with its FrameLayout container. The constructor only copies the
 * view references passed in. There is no inflate method, so it builds no views itself.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.view.CustomTabView;

public abstract class ViewTabBarBinding extends ViewDataBinding {
  /**
   * This is always 0 and is kept in step with the count passed to the base constructor.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final TextView freeSpinsBubble;

  @NonNull
  public final FrameLayout freeSpinsBubbleContainer;

  @NonNull
  public final CustomTabView shop;

  @NonNull
  public final CustomTabView spin;

  @NonNull
  public final CustomTabView play;

  @NonNull
  public final CustomTabView luckyGame;

  @NonNull
  public final CustomTabView withdraw;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ViewTabBarBinding(DataBindingComponent _bindingComponent, View _root,
      TextView freeSpinsBubble, FrameLayout freeSpinsBubbleContainer, CustomTabView shop,
      CustomTabView spin, CustomTabView play, CustomTabView luckyGame, CustomTabView withdraw) {
    // Declares zero observable local fields, as LOCAL_FIELD_COUNT states.
    super((Object) _bindingComponent, _root, 0);
    this.freeSpinsBubble = freeSpinsBubble;
    this.freeSpinsBubbleContainer = freeSpinsBubbleContainer;
    this.shop = shop;
    this.spin = spin;
    this.play = play;
    this.luckyGame = luckyGame;
    this.withdraw = withdraw;
  }
}
