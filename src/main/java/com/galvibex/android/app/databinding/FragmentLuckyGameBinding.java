/*
 * Inflates the raffles tab layout and binds ten view fields under a FrameLayout root. The private
 * constructor is reached only through bind, which looks every view up by id in the root and passes
 * them in constructor order; inflate inflates the layout and then calls bind. Several fields come
 * in pairs of one type, so that order is the only thing linking each view to its field.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;
import com.galvibex.android.app.view.LoadingView;
import com.galvibex.android.app.view.UserBalanceActionBar;

/**
 * View binding for fragment_lucky_game (the Raffles tab): the toolbar with the balance and the
 * information button, the loading view and the pull-to-refresh raffle list.
 */
public final class FragmentLuckyGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under id layoutSwipe, a separate id from swipeRefreshLayout's, so the two fields are
   * looked up independently.
   */
  @NonNull
  public final SwipeRefreshLayout layoutSwipe;

  /**
   * Found under id contentList, independent of the recyclerView lookup.
   */
  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final UserBalanceActionBar userBalanceView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final UserBalanceActionBar toolbar;

  @NonNull
  public final ImageView informationButton;

  @NonNull
  public final TextView titleTxtView;

  @NonNull
  public final FrameLayout layout;

  /**
   * Parameter order must match the argument order in bind: two SwipeRefreshLayouts, two
   * RecyclerViews and two UserBalanceActionBars sit in the list, so a swap compiles and fills the
   * wrong field.
   */
  private FragmentLuckyGameBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout layoutSwipe,
      @NonNull RecyclerView contentList, @NonNull LoadingView loadingView, @NonNull UserBalanceActionBar userBalanceView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull UserBalanceActionBar toolbar,
      @NonNull ImageView informationButton, @NonNull TextView titleTxtView, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.layoutSwipe = layoutSwipe;
    this.contentList = contentList;
    this.loadingView = loadingView;
    this.userBalanceView = userBalanceView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.informationButton = informationButton;
    this.titleTxtView = titleTxtView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLuckyGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand when attachToParent is true, so parent must be
    // non-null in that case; the returned root is the layout root, not parent.
    View root = inflater.inflate(R.layout.fragment_lucky_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast requires the layout root to be a FrameLayout; each lookup searches the root and its
   * descendants, so the ids must be present in the inflated tree.
   */
  @NonNull
  public static FragmentLuckyGameBinding bind(@NonNull View rootView) {
    // The tab has one balance bar: the fragment sets it up and refreshes it after a stamp as toolbar, the loaded raffles as userBalanceView.
    return new FragmentLuckyGameBinding((FrameLayout) rootView, rootView.findViewById(R.id.layoutSwipe),
        rootView.findViewById(R.id.contentList), rootView.findViewById(R.id.loadingView), rootView.findViewById(R.id.toolbar),
        rootView.findViewById(R.id.recyclerView), rootView.findViewById(R.id.swipeRefreshLayout), rootView.findViewById(R.id.toolbar),
        rootView.findViewById(R.id.informationButton), rootView.findViewById(R.id.titleTxtView), rootView.findViewById(R.id.layout));
  }
}
