/*
 * Exposes the tabs view, the list and a text view to the data-binding runtime, which constructs
 * the concrete subclass. The runtime observes no local fields for this layout.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the mining friends panel: the active/inactive tabs, the list and the friend count.
 */
public abstract class ViewMiningFriendsPanelBinding extends ViewDataBinding {
  /**
   * Assigned in the static block below; its value 0 matches the count this constructor passes to
   * super.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final com.galvibex.android.app.view.common.TabsView tabsView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView textSub;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ViewMiningFriendsPanelBinding(DataBindingComponent _bindingComponent, View _root,
      com.galvibex.android.app.view.common.TabsView tabsView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView textSub) {
    // 0 as the local field count means the runtime registers no field listeners here.
    super((Object) _bindingComponent, _root, 0);
    this.tabsView = tabsView;
    this.recyclerView = recyclerView;
    this.textSub = textSub;
  }
}
