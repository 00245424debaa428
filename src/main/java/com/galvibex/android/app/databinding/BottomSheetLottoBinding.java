/*
 * Collects typed references to the views of bottom_sheet_lotto, so callers can work with the sheet
 * without repeated lookups. inflate builds the tree and passes its root to bind, which finds each
 * child by id in one pass and forwards all of them positionally to the private constructor that
 * stores them in final fields. bind also works on a tree inflated elsewhere, provided its root is
 * a LinearLayout carrying these ids. Many views come in parallel sets of five numbered views plus
 * a lucky or bonus one, alongside many FrameLayout containers.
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
 * View binding for bottom_sheet_lotto: the number picker, the picked numbers and the lucky number, with the enter button.
 */
public final class BottomSheetLottoBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. Every other field is a descendant found by id under it.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * The app's UserBalanceActionBar, the same class the daily leaderboard and how-lotto bindings
   * hold as userBalanceView and rightInMillionsSheet; only the id differs.
   */
  @NonNull
  public final com.galvibex.android.app.view.UserBalanceActionBar headerView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast. The layout may
   * use any view class under R.id.okBtn2.
   */
  @NonNull
  public final android.view.View okBtn2;

  @NonNull
  public final android.widget.ImageView blockerView;

  /**
   * No adapter or layout manager is set in this binding, so the RecyclerView lays out nothing
   * until the caller attaches both.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView numbersRecyclerView;

  /**
   * One of two NestedScrollView fields; the other is contentLayout, so scrolling calls must pick
   * the right one.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.TextView confirmLuckyNumberBtn;

  @NonNull
  public final android.widget.FrameLayout luckyNumberLayout;

  @NonNull
  public final android.widget.FrameLayout confirmLuckyNumberLayout;

  @NonNull
  public final android.widget.FrameLayout pickedNumbersLayout;

  /**
   * The app's LoadingView here, not the ProgressBar the win-tickets binding holds under the same
   * field name.
   */
  @NonNull
  public final com.galvibex.android.app.view.LoadingView loadingView;

  /**
   * selectedNumberView1 to 5 and selectedLuckyNumberView form one set of LottoNumberView fields.
   * They are separate fields, not an array, so code that treats them as a sequence has to list
   * them in order itself.
   */
  @NonNull
  public final com.galvibex.android.app.view.LottoNumberView selectedNumberView1;

  @NonNull
  public final com.galvibex.android.app.view.LottoNumberView selectedNumberView2;

  @NonNull
  public final com.galvibex.android.app.view.LottoNumberView selectedNumberView3;

  @NonNull
  public final com.galvibex.android.app.view.LottoNumberView selectedNumberView4;

  @NonNull
  public final com.galvibex.android.app.view.LottoNumberView selectedNumberView5;

  @NonNull
  public final com.galvibex.android.app.view.LottoNumberView selectedLuckyNumberView;

  /**
   * numberView1 to 5 and luckyNumberView are a second, distinct set of LottoNumberView fields,
   * each with its own id.
   */
  @NonNull
  public final com.galvibex.android.app.view.LottoNumberView numberView1;

  @NonNull
  public final com.galvibex.android.app.view.LottoNumberView numberView2;

  @NonNull
  public final com.galvibex.android.app.view.LottoNumberView numberView3;

  @NonNull
  public final com.galvibex.android.app.view.LottoNumberView numberView4;

  @NonNull
  public final com.galvibex.android.app.view.LottoNumberView numberView5;

  @NonNull
  public final com.galvibex.android.app.view.LottoNumberView luckyNumberView;

  /**
   * luckyNumberSection through numbersSection, and statusLayout below, are all FrameLayout
   * containers. This binding gives them no behaviour; it only resolves them.
   */
  @NonNull
  public final android.widget.FrameLayout luckyNumberSection;

  @NonNull
  public final android.widget.FrameLayout confirmSection;

  @NonNull
  public final android.widget.FrameLayout resultSection;

  @NonNull
  public final android.widget.FrameLayout headerSection;

  @NonNull
  public final android.widget.FrameLayout ticketContainer;

  @NonNull
  public final android.widget.FrameLayout ticketSection;

  @NonNull
  public final android.widget.FrameLayout numbersSection;

  @NonNull
  public final android.widget.FrameLayout statusLayout;

  /**
   * The second NestedScrollView, bound by R.id.contentLayout.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView contentLayout;

  /**
   * A NewFingerAnimationView from the app's onboarding package. onboardingStepTwo below is a
   * second instance bound by its own id.
   */
  @NonNull
  public final com.galvibex.android.app.view.onboarding.NewFingerAnimationView onboardingStepOne;

  @NonNull
  public final android.widget.TextView firstPlacePrizeText;

  @NonNull
  public final android.widget.TextView endTimeText;

  @NonNull
  public final android.widget.TextView pickedNumbersText;

  /**
   * enterButton and actionButton below are both the app's ButtonView. In the daily leaderboard
   * binding, actionButton is an ImageView, so the same field name carries different types across
   * bindings.
   */
  @NonNull
  public final com.galvibex.android.app.view.button.ButtonView enterButton;

  /**
   * enteredLayout, waitingLayout, pickerLayout and resultLayout are adjacent FrameLayout fields in
   * the constructor and in bind. Keep them in step when editing: they share a type, so a swap
   * would compile.
   */
  @NonNull
  public final android.widget.FrameLayout enteredLayout;

  @NonNull
  public final android.widget.FrameLayout waitingLayout;

  @NonNull
  public final android.widget.FrameLayout pickerLayout;

  @NonNull
  public final android.widget.FrameLayout resultLayout;

  @NonNull
  public final android.widget.TextView pickerTitle;

  @NonNull
  public final com.galvibex.android.app.view.button.ButtonView actionButton;

  @NonNull
  public final android.widget.TextView pickNumbersHint;

  @NonNull
  public final android.widget.TextView bonusHint;

  @NonNull
  public final android.widget.TextView numbersTitle;

  @NonNull
  public final com.galvibex.android.app.view.onboarding.NewFingerAnimationView onboardingStepTwo;

  /**
   * numberBall1 to 5 and bonusBall are FrameLayouts, a third parallel set alongside the two
   * LottoNumberView sets above.
   */
  @NonNull
  public final android.widget.FrameLayout numberBall1;

  @NonNull
  public final android.widget.FrameLayout numberBall2;

  @NonNull
  public final android.widget.FrameLayout numberBall3;

  @NonNull
  public final android.widget.FrameLayout numberBall4;

  @NonNull
  public final android.widget.FrameLayout numberBall5;

  @NonNull
  public final android.widget.FrameLayout bonusBall;

  /**
   * The last field. Its position as the final constructor parameter and the final bind argument
   * must stay matched.
   */
  @NonNull
  public final android.widget.TextView waitForDrawText;

  /**
   * Private, so only bind creates instances. Parameters are taken by position and long runs share
   * a type, so reordering two FrameLayouts in bind, such as pickerLayout and resultLayout,
   * compiles and silently binds each field to the other's view. Keep the parameters, assignments
   * and bind call in one order.
   */
  private BottomSheetLottoBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.galvibex.android.app.view.UserBalanceActionBar headerView, @NonNull android.view.View okBtn2, @NonNull android.widget.ImageView blockerView, @NonNull androidx.recyclerview.widget.RecyclerView numbersRecyclerView, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull android.widget.TextView confirmLuckyNumberBtn, @NonNull android.widget.FrameLayout luckyNumberLayout, @NonNull android.widget.FrameLayout confirmLuckyNumberLayout, @NonNull android.widget.FrameLayout pickedNumbersLayout, @NonNull com.galvibex.android.app.view.LoadingView loadingView, @NonNull com.galvibex.android.app.view.LottoNumberView selectedNumberView1, @NonNull com.galvibex.android.app.view.LottoNumberView selectedNumberView2, @NonNull com.galvibex.android.app.view.LottoNumberView selectedNumberView3, @NonNull com.galvibex.android.app.view.LottoNumberView selectedNumberView4, @NonNull com.galvibex.android.app.view.LottoNumberView selectedNumberView5, @NonNull com.galvibex.android.app.view.LottoNumberView selectedLuckyNumberView, @NonNull com.galvibex.android.app.view.LottoNumberView numberView1, @NonNull com.galvibex.android.app.view.LottoNumberView numberView2, @NonNull com.galvibex.android.app.view.LottoNumberView numberView3, @NonNull com.galvibex.android.app.view.LottoNumberView numberView4, @NonNull com.galvibex.android.app.view.LottoNumberView numberView5, @NonNull com.galvibex.android.app.view.LottoNumberView luckyNumberView, @NonNull android.widget.FrameLayout luckyNumberSection, @NonNull android.widget.FrameLayout confirmSection, @NonNull android.widget.FrameLayout resultSection, @NonNull android.widget.FrameLayout headerSection, @NonNull android.widget.FrameLayout ticketContainer, @NonNull android.widget.FrameLayout ticketSection, @NonNull android.widget.FrameLayout numbersSection, @NonNull android.widget.FrameLayout statusLayout, @NonNull androidx.core.widget.NestedScrollView contentLayout, @NonNull com.galvibex.android.app.view.onboarding.NewFingerAnimationView onboardingStepOne, @NonNull android.widget.TextView firstPlacePrizeText, @NonNull android.widget.TextView endTimeText, @NonNull android.widget.TextView pickedNumbersText, @NonNull com.galvibex.android.app.view.button.ButtonView enterButton, @NonNull android.widget.FrameLayout enteredLayout, @NonNull android.widget.FrameLayout waitingLayout, @NonNull android.widget.FrameLayout pickerLayout, @NonNull android.widget.FrameLayout resultLayout, @NonNull android.widget.TextView pickerTitle, @NonNull com.galvibex.android.app.view.button.ButtonView actionButton, @NonNull android.widget.TextView pickNumbersHint, @NonNull android.widget.TextView bonusHint, @NonNull android.widget.TextView numbersTitle, @NonNull com.galvibex.android.app.view.onboarding.NewFingerAnimationView onboardingStepTwo, @NonNull android.widget.FrameLayout numberBall1, @NonNull android.widget.FrameLayout numberBall2, @NonNull android.widget.FrameLayout numberBall3, @NonNull android.widget.FrameLayout numberBall4, @NonNull android.widget.FrameLayout numberBall5, @NonNull android.widget.FrameLayout bonusBall, @NonNull android.widget.TextView waitForDrawText) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.okBtn2 = okBtn2;
    this.blockerView = blockerView;
    this.numbersRecyclerView = numbersRecyclerView;
    this.scrollView = scrollView;
    this.confirmLuckyNumberBtn = confirmLuckyNumberBtn;
    this.luckyNumberLayout = luckyNumberLayout;
    this.confirmLuckyNumberLayout = confirmLuckyNumberLayout;
    this.pickedNumbersLayout = pickedNumbersLayout;
    this.loadingView = loadingView;
    this.selectedNumberView1 = selectedNumberView1;
    this.selectedNumberView2 = selectedNumberView2;
    this.selectedNumberView3 = selectedNumberView3;
    this.selectedNumberView4 = selectedNumberView4;
    this.selectedNumberView5 = selectedNumberView5;
    this.selectedLuckyNumberView = selectedLuckyNumberView;
    this.numberView1 = numberView1;
    this.numberView2 = numberView2;
    this.numberView3 = numberView3;
    this.numberView4 = numberView4;
    this.numberView5 = numberView5;
    this.luckyNumberView = luckyNumberView;
    this.luckyNumberSection = luckyNumberSection;
    this.confirmSection = confirmSection;
    this.resultSection = resultSection;
    this.headerSection = headerSection;
    this.ticketContainer = ticketContainer;
    this.ticketSection = ticketSection;
    this.numbersSection = numbersSection;
    this.statusLayout = statusLayout;
    this.contentLayout = contentLayout;
    this.onboardingStepOne = onboardingStepOne;
    this.firstPlacePrizeText = firstPlacePrizeText;
    this.endTimeText = endTimeText;
    this.pickedNumbersText = pickedNumbersText;
    this.enterButton = enterButton;
    this.enteredLayout = enteredLayout;
    this.waitingLayout = waitingLayout;
    this.pickerLayout = pickerLayout;
    this.resultLayout = resultLayout;
    this.pickerTitle = pickerTitle;
    this.actionButton = actionButton;
    this.pickNumbersHint = pickNumbersHint;
    this.bonusHint = bonusHint;
    this.numbersTitle = numbersTitle;
    this.onboardingStepTwo = onboardingStepTwo;
    this.numberBall1 = numberBall1;
    this.numberBall2 = numberBall2;
    this.numberBall3 = numberBall3;
    this.numberBall4 = numberBall4;
    this.numberBall5 = numberBall5;
    this.bonusBall = bonusBall;
    this.waitForDrawText = waitForDrawText;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout, so callers need no cast to use LinearLayout
   * methods on the root.
   */
  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the tree is returned unattached, and the root's layout_ attributes produce
   * no layout params until it is added to a container.
   */
  @NonNull
  public static BottomSheetLottoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLottoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which bind casts to
    // LinearLayout; passing true would return parent instead. The flag below then adds the root by
    // hand and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.bottom_sheet_lotto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLottoBinding bind(@NonNull View rootView) {
    // Each findViewById result is cast to the matching parameter type during this call. A view of
    // another class under one of these ids throws ClassCastException before the constructor runs,
    // and an id missing from the tree leaves that field null. Lookups search the root's whole
    // subtree, so nesting depth in the layout does not matter.
    return new BottomSheetLottoBinding((android.widget.LinearLayout) rootView, rootView.findViewById(R.id.headerView), rootView.findViewById(R.id.okBtn2), rootView.findViewById(R.id.blockerView), rootView.findViewById(R.id.numbersRecyclerView), rootView.findViewById(R.id.scrollView), rootView.findViewById(R.id.confirmLuckyNumberBtn), rootView.findViewById(R.id.luckyNumberLayout), rootView.findViewById(R.id.confirmLuckyNumberLayout), rootView.findViewById(R.id.pickedNumbersLayout), rootView.findViewById(R.id.loadingView), rootView.findViewById(R.id.selectedNumberView1), rootView.findViewById(R.id.selectedNumberView2), rootView.findViewById(R.id.selectedNumberView3), rootView.findViewById(R.id.selectedNumberView4), rootView.findViewById(R.id.selectedNumberView5), rootView.findViewById(R.id.selectedLuckyNumberView), rootView.findViewById(R.id.numberView1), rootView.findViewById(R.id.numberView2), rootView.findViewById(R.id.numberView3), rootView.findViewById(R.id.numberView4), rootView.findViewById(R.id.numberView5), rootView.findViewById(R.id.luckyNumberView), rootView.findViewById(R.id.luckyNumberSection), rootView.findViewById(R.id.confirmSection), rootView.findViewById(R.id.resultSection), rootView.findViewById(R.id.headerSection), rootView.findViewById(R.id.ticketContainer), rootView.findViewById(R.id.ticketSection), rootView.findViewById(R.id.numbersSection), rootView.findViewById(R.id.statusLayout), rootView.findViewById(R.id.contentLayout), rootView.findViewById(R.id.onboardingStepOne), rootView.findViewById(R.id.firstPlacePrizeText), rootView.findViewById(R.id.endTimeText), rootView.findViewById(R.id.pickedNumbersText), rootView.findViewById(R.id.enterButton), rootView.findViewById(R.id.enteredLayout), rootView.findViewById(R.id.waitingLayout), rootView.findViewById(R.id.pickerLayout), rootView.findViewById(R.id.resultLayout), rootView.findViewById(R.id.pickerTitle), rootView.findViewById(R.id.actionButton), rootView.findViewById(R.id.pickNumbersHint), rootView.findViewById(R.id.bonusHint), rootView.findViewById(R.id.numbersTitle), rootView.findViewById(R.id.onboardingStepTwo), rootView.findViewById(R.id.numberBall1), rootView.findViewById(R.id.numberBall2), rootView.findViewById(R.id.numberBall3), rootView.findViewById(R.id.numberBall4), rootView.findViewById(R.id.numberBall5), rootView.findViewById(R.id.bonusBall), rootView.findViewById(R.id.waitForDrawText));
  }
}
