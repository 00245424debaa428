/*
 * Binds the game search sheet: an EditText for a game id, a search control, a progress bar, a
 * hint, a no-results view and the RecyclerView of games. The inflate overloads create the
 * LinearLayout tree, and the private constructor resolves the six children by id once so callers
 * can read and fill them through the public fields.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.galvibex.android.app.R;

/**
 * View binding for bottom_sheet_search_game: the search button, the hint, the progress and
 * no-results views and the list of found games.
 */
public final class BottomSheetSearchGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView hintView;

  /**
   * Typed as a plain View, as is btnSearch, so any view class in the layout fits, and handlers go
   * through View methods.
   */
  @NonNull
  public final View noResultsView;

  /**
   * The only input field. Its text is read through the standard EditText API, and this binding
   * adds no filtering or validation.
   */
  @NonNull
  public final EditText inputtextviewGameId;

  @NonNull
  public final View btnSearch;

  @NonNull
  public final RecyclerView rvGameList;

  /**
   * The six lookups run once against the given root, and the fields keep those instances.
   */
  private BottomSheetSearchGameBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.progressView = rootView.findViewById(R.id.progressView);
    this.hintView = rootView.findViewById(R.id.hintView);
    this.noResultsView = rootView.findViewById(R.id.noResultsView);
    this.inputtextviewGameId = rootView.findViewById(R.id.inputtextviewGameId);
    this.btnSearch = rootView.findViewById(R.id.btnSearch);
    this.rvGameList = rootView.findViewById(R.id.rvGameList);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSearchGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSearchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to addView, so attachToParent true requires a non-null
    // parent; the root must be a LinearLayout for the cast.
    View root = inflater.inflate(R.layout.bottom_sheet_search_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new BottomSheetSearchGameBinding((LinearLayout) root);
  }
}
