/*
 * Holds typed references to every view of the bottom_sheet_how_lotto_works layout, so callers
 * reach them without repeated lookups. inflate builds the view tree and hands its root to bind,
 * which resolves each child by id and passes all of them, in a fixed order, to the private
 * constructor that stores them in final fields. bind can also wrap a tree that was inflated
 * elsewhere, as long as its root is a LinearLayout. Most fields repeat one per-group pattern of
 * title text, balls view and two framed counters, which is why the list is long but regular.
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
 * View binding for bottom_sheet_how_lotto_works: the prize of each match count (cash and tickets) with its balls, and the back button.
 */
public final class BottomSheetHowLottoWorksBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, which is the view a
   * caller attaches or shows.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Header text looked up by R.id.titleRightInMillions. Like every field here except rootView, its
   * name equals its id name, which is how to find it in the layout XML.
   */
  @NonNull
  public final android.widget.TextView titleRightInMillions;

  /**
   * Group 168k holds a title TextView, a LottoBallsView, then two FrameLayouts, each paired with a
   * TextView. The text for the Gamee frame is txtNum168Gamee, without the k, matching its id.
   */
  @NonNull
  public final android.widget.TextView txtTitle168k;

  @NonNull
  public final com.galvibex.android.app.view.LottoBallsView layoutBallLottery168k;

  @NonNull
  public final android.widget.FrameLayout linearLayout168kMill;

  @NonNull
  public final android.widget.TextView txtNum168kMill;

  @NonNull
  public final android.widget.FrameLayout linearLayout168kGamee;

  @NonNull
  public final android.widget.TextView txtNum168Gamee;

  /**
   * Group 1m repeats the 168k pattern. Its Gamee text is txtNum1Gamee, which again matches its id
   * rather than the group label.
   */
  @NonNull
  public final android.widget.TextView txtTitle1m;

  @NonNull
  public final com.galvibex.android.app.view.LottoBallsView layoutBallLottery1m;

  @NonNull
  public final android.widget.FrameLayout linearLayout1mMill;

  @NonNull
  public final android.widget.TextView txtNum1mMill;

  @NonNull
  public final android.widget.FrameLayout linearLayout1mGamee;

  @NonNull
  public final android.widget.TextView txtNum1Gamee;

  /**
   * Group 10k has the same pattern, with txtNum10Gamee as the Gamee text.
   */
  @NonNull
  public final android.widget.TextView txtTitle10k;

  @NonNull
  public final com.galvibex.android.app.view.LottoBallsView layoutBallLottery10k;

  @NonNull
  public final android.widget.FrameLayout linearLayout10kMill;

  @NonNull
  public final android.widget.TextView txtNum10kMill;

  @NonNull
  public final android.widget.FrameLayout linearLayout10kGamee;

  @NonNull
  public final android.widget.TextView txtNum10Gamee;

  /**
   * Groups 500, 50 and 5 keep the pattern. Unlike the groups above, their Gamee text names carry
   * the full group label.
   */
  @NonNull
  public final android.widget.TextView txtTitle500;

  @NonNull
  public final com.galvibex.android.app.view.LottoBallsView layoutBallLottery500;

  @NonNull
  public final android.widget.FrameLayout linearLayout500Mill;

  @NonNull
  public final android.widget.TextView txtNum500Mill;

  @NonNull
  public final android.widget.FrameLayout linearLayout500Gamee;

  @NonNull
  public final android.widget.TextView txtNum500Gamee;

  @NonNull
  public final android.widget.TextView txtTitle50;

  @NonNull
  public final com.galvibex.android.app.view.LottoBallsView layoutBallLottery50;

  @NonNull
  public final android.widget.FrameLayout linearLayout50Mill;

  @NonNull
  public final android.widget.TextView txtNum50Mill;

  @NonNull
  public final android.widget.FrameLayout linearLayout50Gamee;

  @NonNull
  public final android.widget.TextView txtNum50Gamee;

  @NonNull
  public final android.widget.TextView txtTitle5;

  @NonNull
  public final com.galvibex.android.app.view.LottoBallsView layoutBallLottery5;

  @NonNull
  public final android.widget.FrameLayout linearLayout5Mill;

  @NonNull
  public final android.widget.TextView txtNum5Mill;

  @NonNull
  public final android.widget.FrameLayout linearLayout5Gamee;

  @NonNull
  public final android.widget.TextView txtNum5Gamee;

  /**
   * Group 2 has no title text, and its balls view is named layoutBallText2 rather than following
   * the layoutBallLottery naming. Otherwise it keeps the two frame and text pairs.
   */
  @NonNull
  public final com.galvibex.android.app.view.LottoBallsView layoutBallText2;

  @NonNull
  public final android.widget.FrameLayout linearLayout2Mill;

  @NonNull
  public final android.widget.TextView txtNum2Mill;

  @NonNull
  public final android.widget.FrameLayout linearLayout2Gamee;

  @NonNull
  public final android.widget.TextView txtNum2Gamee;

  /**
   * Group 1 ends at linearLayout1Gamee, which has no paired text field. The field named
   * txtNum1Gamee belongs to the 1m group, so code that fills every group in a loop must handle
   * this group separately.
   */
  @NonNull
  public final com.galvibex.android.app.view.LottoBallsView layoutBallText1;

  @NonNull
  public final android.widget.FrameLayout linearLayout1Mill;

  @NonNull
  public final android.widget.TextView txtNum1Mill;

  @NonNull
  public final android.widget.FrameLayout linearLayout1Gamee;

  /**
   * The cast to the app's UserBalanceActionBar happens in bind, so the view at
   * R.id.rightInMillionsSheet must be that class.
   */
  @NonNull
  public final com.galvibex.android.app.view.UserBalanceActionBar rightInMillionsSheet;

  /**
   * Held as a plain View, so callers get only View methods, such as setOnClickListener, without a
   * cast.
   */
  @NonNull
  public final android.view.View btnBackLuckyNum;

  /**
   * Private, so instances come only from bind or inflate. The parameters are positional and
   * several share a type, so swapping two of them in bind, for example txtNum168kMill and
   * txtTitle1m, still compiles but points each field at the other view. Keep this list, the
   * assignments and the bind call in the same order.
   */
  private BottomSheetHowLottoWorksBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView titleRightInMillions, @NonNull android.widget.TextView txtTitle168k, @NonNull com.galvibex.android.app.view.LottoBallsView layoutBallLottery168k, @NonNull android.widget.FrameLayout linearLayout168kMill, @NonNull android.widget.TextView txtNum168kMill, @NonNull android.widget.FrameLayout linearLayout168kGamee, @NonNull android.widget.TextView txtNum168Gamee, @NonNull android.widget.TextView txtTitle1m, @NonNull com.galvibex.android.app.view.LottoBallsView layoutBallLottery1m, @NonNull android.widget.FrameLayout linearLayout1mMill, @NonNull android.widget.TextView txtNum1mMill, @NonNull android.widget.FrameLayout linearLayout1mGamee, @NonNull android.widget.TextView txtNum1Gamee, @NonNull android.widget.TextView txtTitle10k, @NonNull com.galvibex.android.app.view.LottoBallsView layoutBallLottery10k, @NonNull android.widget.FrameLayout linearLayout10kMill, @NonNull android.widget.TextView txtNum10kMill, @NonNull android.widget.FrameLayout linearLayout10kGamee, @NonNull android.widget.TextView txtNum10Gamee, @NonNull android.widget.TextView txtTitle500, @NonNull com.galvibex.android.app.view.LottoBallsView layoutBallLottery500, @NonNull android.widget.FrameLayout linearLayout500Mill, @NonNull android.widget.TextView txtNum500Mill, @NonNull android.widget.FrameLayout linearLayout500Gamee, @NonNull android.widget.TextView txtNum500Gamee, @NonNull android.widget.TextView txtTitle50, @NonNull com.galvibex.android.app.view.LottoBallsView layoutBallLottery50, @NonNull android.widget.FrameLayout linearLayout50Mill, @NonNull android.widget.TextView txtNum50Mill, @NonNull android.widget.FrameLayout linearLayout50Gamee, @NonNull android.widget.TextView txtNum50Gamee, @NonNull android.widget.TextView txtTitle5, @NonNull com.galvibex.android.app.view.LottoBallsView layoutBallLottery5, @NonNull android.widget.FrameLayout linearLayout5Mill, @NonNull android.widget.TextView txtNum5Mill, @NonNull android.widget.FrameLayout linearLayout5Gamee, @NonNull android.widget.TextView txtNum5Gamee, @NonNull com.galvibex.android.app.view.LottoBallsView layoutBallText2, @NonNull android.widget.FrameLayout linearLayout2Mill, @NonNull android.widget.TextView txtNum2Mill, @NonNull android.widget.FrameLayout linearLayout2Gamee, @NonNull android.widget.TextView txtNum2Gamee, @NonNull com.galvibex.android.app.view.LottoBallsView layoutBallText1, @NonNull android.widget.FrameLayout linearLayout1Mill, @NonNull android.widget.TextView txtNum1Mill, @NonNull android.widget.FrameLayout linearLayout1Gamee, @NonNull com.galvibex.android.app.view.UserBalanceActionBar rightInMillionsSheet, @NonNull android.view.View btnBackLuckyNum) {
    this.rootView = rootView;
    this.titleRightInMillions = titleRightInMillions;
    this.txtTitle168k = txtTitle168k;
    this.layoutBallLottery168k = layoutBallLottery168k;
    this.linearLayout168kMill = linearLayout168kMill;
    this.txtNum168kMill = txtNum168kMill;
    this.linearLayout168kGamee = linearLayout168kGamee;
    this.txtNum168Gamee = txtNum168Gamee;
    this.txtTitle1m = txtTitle1m;
    this.layoutBallLottery1m = layoutBallLottery1m;
    this.linearLayout1mMill = linearLayout1mMill;
    this.txtNum1mMill = txtNum1mMill;
    this.linearLayout1mGamee = linearLayout1mGamee;
    this.txtNum1Gamee = txtNum1Gamee;
    this.txtTitle10k = txtTitle10k;
    this.layoutBallLottery10k = layoutBallLottery10k;
    this.linearLayout10kMill = linearLayout10kMill;
    this.txtNum10kMill = txtNum10kMill;
    this.linearLayout10kGamee = linearLayout10kGamee;
    this.txtNum10Gamee = txtNum10Gamee;
    this.txtTitle500 = txtTitle500;
    this.layoutBallLottery500 = layoutBallLottery500;
    this.linearLayout500Mill = linearLayout500Mill;
    this.txtNum500Mill = txtNum500Mill;
    this.linearLayout500Gamee = linearLayout500Gamee;
    this.txtNum500Gamee = txtNum500Gamee;
    this.txtTitle50 = txtTitle50;
    this.layoutBallLottery50 = layoutBallLottery50;
    this.linearLayout50Mill = linearLayout50Mill;
    this.txtNum50Mill = txtNum50Mill;
    this.linearLayout50Gamee = linearLayout50Gamee;
    this.txtNum50Gamee = txtNum50Gamee;
    this.txtTitle5 = txtTitle5;
    this.layoutBallLottery5 = layoutBallLottery5;
    this.linearLayout5Mill = linearLayout5Mill;
    this.txtNum5Mill = txtNum5Mill;
    this.linearLayout5Gamee = linearLayout5Gamee;
    this.txtNum5Gamee = txtNum5Gamee;
    this.layoutBallText2 = layoutBallText2;
    this.linearLayout2Mill = linearLayout2Mill;
    this.txtNum2Mill = txtNum2Mill;
    this.linearLayout2Gamee = linearLayout2Gamee;
    this.txtNum2Gamee = txtNum2Gamee;
    this.layoutBallText1 = layoutBallText1;
    this.linearLayout1Mill = linearLayout1Mill;
    this.txtNum1Mill = txtNum1Mill;
    this.linearLayout1Gamee = linearLayout1Gamee;
    this.rightInMillionsSheet = rightInMillionsSheet;
    this.btnBackLuckyNum = btnBackLuckyNum;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout type, so callers can use layout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the tree detached. With no parent, the inflater builds no
   * layout params from the root's layout_ attributes, so whoever adds getRoot() to a container
   * supplies them.
   */
  @NonNull
  public static BottomSheetHowLottoWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHowLottoWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's root rather than parent, which
    // bind needs to cast to LinearLayout, while parent still supplies layout params. Attaching
    // happens next by hand, and attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_how_lotto_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHowLottoWorksBinding bind(@NonNull View rootView) {
    // Works on any tree whose root is a LinearLayout holding these ids. Arguments are evaluated
    // left to right and each findViewById result is cast to its parameter's type, so a view of the
    // wrong class throws ClassCastException before the constructor runs. An id absent from the
    // tree leaves that field null.
    return new BottomSheetHowLottoWorksBinding((android.widget.LinearLayout) rootView, rootView.findViewById(R.id.titleRightInMillions), rootView.findViewById(R.id.txtTitle168k), rootView.findViewById(R.id.layoutBallLottery168k), rootView.findViewById(R.id.linearLayout168kMill), rootView.findViewById(R.id.txtNum168kMill), rootView.findViewById(R.id.linearLayout168kGamee), rootView.findViewById(R.id.txtNum168Gamee), rootView.findViewById(R.id.txtTitle1m), rootView.findViewById(R.id.layoutBallLottery1m), rootView.findViewById(R.id.linearLayout1mMill), rootView.findViewById(R.id.txtNum1mMill), rootView.findViewById(R.id.linearLayout1mGamee), rootView.findViewById(R.id.txtNum1Gamee), rootView.findViewById(R.id.txtTitle10k), rootView.findViewById(R.id.layoutBallLottery10k), rootView.findViewById(R.id.linearLayout10kMill), rootView.findViewById(R.id.txtNum10kMill), rootView.findViewById(R.id.linearLayout10kGamee), rootView.findViewById(R.id.txtNum10Gamee), rootView.findViewById(R.id.txtTitle500), rootView.findViewById(R.id.layoutBallLottery500), rootView.findViewById(R.id.linearLayout500Mill), rootView.findViewById(R.id.txtNum500Mill), rootView.findViewById(R.id.linearLayout500Gamee), rootView.findViewById(R.id.txtNum500Gamee), rootView.findViewById(R.id.txtTitle50), rootView.findViewById(R.id.layoutBallLottery50), rootView.findViewById(R.id.linearLayout50Mill), rootView.findViewById(R.id.txtNum50Mill), rootView.findViewById(R.id.linearLayout50Gamee), rootView.findViewById(R.id.txtNum50Gamee), rootView.findViewById(R.id.txtTitle5), rootView.findViewById(R.id.layoutBallLottery5), rootView.findViewById(R.id.linearLayout5Mill), rootView.findViewById(R.id.txtNum5Mill), rootView.findViewById(R.id.linearLayout5Gamee), rootView.findViewById(R.id.txtNum5Gamee), rootView.findViewById(R.id.layoutBallText2), rootView.findViewById(R.id.linearLayout2Mill), rootView.findViewById(R.id.txtNum2Mill), rootView.findViewById(R.id.linearLayout2Gamee), rootView.findViewById(R.id.txtNum2Gamee), rootView.findViewById(R.id.layoutBallText1), rootView.findViewById(R.id.linearLayout1Mill), rootView.findViewById(R.id.txtNum1Mill), rootView.findViewById(R.id.linearLayout1Gamee), rootView.findViewById(R.id.rightInMillionsSheet), rootView.findViewById(R.id.btnBackLuckyNum));
  }
}
