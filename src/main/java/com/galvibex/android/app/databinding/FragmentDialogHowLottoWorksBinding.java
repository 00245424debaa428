/*
 * Abstract holder for the lotto explanation dialog's views. A subclass resolves them from the
 * inflated layout and passes them through the single protected constructor, which only stores
 * them. Both inflate overloads go through ViewDataBinding.inflateInternal with the dialog's layout
 * id and no binding component. Callers fill the numbered views themselves. The class keeps no
 * other state and links no field to another, so index N of each group corresponds to the others
 * only by name.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;

/**
 * Holds the views of the lotto explanation dialog: one row per prize tier (the matching balls, the
 * cash and the tickets it pays) and the close button. No variables are bound.
 */
public abstract class FragmentDialogHowLottoWorksBinding extends ViewDataBinding {
    /**
     * Eight text views numbered 1 to 8. The number is the only link between a textMoneyN and view
     * N of the other groups, so code that fills tiers must use the same index across all of them.
     */
    @NonNull
    public final android.widget.TextView textMoney1;
    @NonNull
    public final android.widget.TextView textMoney2;
    @NonNull
    public final android.widget.TextView textMoney3;
    @NonNull
    public final android.widget.TextView textMoney4;
    @NonNull
    public final android.widget.TextView textMoney5;
    @NonNull
    public final android.widget.TextView textMoney6;
    @NonNull
    public final android.widget.TextView textMoney7;
    @NonNull
    public final android.widget.TextView textMoney8;
    /**
     * Eight LinearLayout views with the same 1 to 8 numbering. Because they are layouts, a
     * visibility or click change on one applies to whatever the layout places inside it, not to a
     * single text.
     */
    @NonNull
    public final android.widget.LinearLayout layoutMoney1;
    @NonNull
    public final android.widget.LinearLayout layoutMoney2;
    @NonNull
    public final android.widget.LinearLayout layoutMoney3;
    @NonNull
    public final android.widget.LinearLayout layoutMoney4;
    @NonNull
    public final android.widget.LinearLayout layoutMoney5;
    @NonNull
    public final android.widget.LinearLayout layoutMoney6;
    @NonNull
    public final android.widget.LinearLayout layoutMoney7;
    @NonNull
    public final android.widget.LinearLayout layoutMoney8;
    /**
     * ButtonView is an app view type, so any handling beyond the plain View API depends on that
     * class.
     */
    @NonNull
    public final com.galvibex.android.app.view.button.ButtonView buttonClose;
    /**
     * Eight LottoBallsView instances, again numbered 1 to 8. Each is a separate view object, so
     * updating one index leaves the others unchanged.
     */
    @NonNull
    public final com.galvibex.android.app.view.LottoBallsView matches1;
    @NonNull
    public final com.galvibex.android.app.view.LottoBallsView matches2;
    @NonNull
    public final com.galvibex.android.app.view.LottoBallsView matches3;
    @NonNull
    public final com.galvibex.android.app.view.LottoBallsView matches4;
    @NonNull
    public final com.galvibex.android.app.view.LottoBallsView matches5;
    @NonNull
    public final com.galvibex.android.app.view.LottoBallsView matches6;
    @NonNull
    public final com.galvibex.android.app.view.LottoBallsView matches7;
    @NonNull
    public final com.galvibex.android.app.view.LottoBallsView matches8;
    /**
     * Eight ticket text views, numbered 1 to 8 in step with textMoney and matches.
     */
    @NonNull
    public final android.widget.TextView textTickets1;
    @NonNull
    public final android.widget.TextView textTickets2;
    @NonNull
    public final android.widget.TextView textTickets3;
    @NonNull
    public final android.widget.TextView textTickets4;
    @NonNull
    public final android.widget.TextView textTickets5;
    @NonNull
    public final android.widget.TextView textTickets6;
    @NonNull
    public final android.widget.TextView textTickets7;
    @NonNull
    public final android.widget.TextView textTickets8;
    /**
     * Eight LinearLayout views numbered 1 to 8, parallel to layoutMoney.
     */
    @NonNull
    public final android.widget.LinearLayout layoutTickets1;
    @NonNull
    public final android.widget.LinearLayout layoutTickets2;
    @NonNull
    public final android.widget.LinearLayout layoutTickets3;
    @NonNull
    public final android.widget.LinearLayout layoutTickets4;
    @NonNull
    public final android.widget.LinearLayout layoutTickets5;
    @NonNull
    public final android.widget.LinearLayout layoutTickets6;
    @NonNull
    public final android.widget.LinearLayout layoutTickets7;
    @NonNull
    public final android.widget.LinearLayout layoutTickets8;
    /**
     * Only six title views exist, numbered 1 to 6, so indexes 7 and 8 have ball, cash and ticket
     * views but no title field. A loop over all eight indexes must stop at six for titles.
     */
    @NonNull
    public final android.widget.TextView textTitle1;
    @NonNull
    public final android.widget.TextView textTitle2;
    @NonNull
    public final android.widget.TextView textTitle3;
    @NonNull
    public final android.widget.TextView textTitle4;
    @NonNull
    public final android.widget.TextView textTitle5;
    @NonNull
    public final android.widget.TextView textTitle6;

    /**
     * Forty-seven views arrive in one positional list: eight money texts, eight money layouts, the
     * close button, eight ball views, eight ticket texts, eight ticket layouts and six titles.
     * Many share a type, so swapping two arguments of the same type compiles and silently binds
     * the wrong view. Keep the parameter order identical to the field assignments.
     */
    protected FragmentDialogHowLottoWorksBinding(DataBindingComponent _bindingComponent, View _root, android.widget.TextView textMoney1, android.widget.TextView textMoney2, android.widget.TextView textMoney3, android.widget.TextView textMoney4, android.widget.TextView textMoney5, android.widget.TextView textMoney6, android.widget.TextView textMoney7, android.widget.TextView textMoney8, android.widget.LinearLayout layoutMoney1, android.widget.LinearLayout layoutMoney2, android.widget.LinearLayout layoutMoney3, android.widget.LinearLayout layoutMoney4, android.widget.LinearLayout layoutMoney5, android.widget.LinearLayout layoutMoney6, android.widget.LinearLayout layoutMoney7, android.widget.LinearLayout layoutMoney8, com.galvibex.android.app.view.button.ButtonView buttonClose, com.galvibex.android.app.view.LottoBallsView matches1, com.galvibex.android.app.view.LottoBallsView matches2, com.galvibex.android.app.view.LottoBallsView matches3, com.galvibex.android.app.view.LottoBallsView matches4, com.galvibex.android.app.view.LottoBallsView matches5, com.galvibex.android.app.view.LottoBallsView matches6, com.galvibex.android.app.view.LottoBallsView matches7, com.galvibex.android.app.view.LottoBallsView matches8, android.widget.TextView textTickets1, android.widget.TextView textTickets2, android.widget.TextView textTickets3, android.widget.TextView textTickets4, android.widget.TextView textTickets5, android.widget.TextView textTickets6, android.widget.TextView textTickets7, android.widget.TextView textTickets8, android.widget.LinearLayout layoutTickets1, android.widget.LinearLayout layoutTickets2, android.widget.LinearLayout layoutTickets3, android.widget.LinearLayout layoutTickets4, android.widget.LinearLayout layoutTickets5, android.widget.LinearLayout layoutTickets6, android.widget.LinearLayout layoutTickets7, android.widget.LinearLayout layoutTickets8, android.widget.TextView textTitle1, android.widget.TextView textTitle2, android.widget.TextView textTitle3, android.widget.TextView textTitle4, android.widget.TextView textTitle5, android.widget.TextView textTitle6) {
        // Zero local fields matches the absence of any observable variable, so no field listeners
        // are registered.
        super((Object) _bindingComponent, _root, 0);
        this.textMoney1 = textMoney1;
        this.textMoney2 = textMoney2;
        this.textMoney3 = textMoney3;
        this.textMoney4 = textMoney4;
        this.textMoney5 = textMoney5;
        this.textMoney6 = textMoney6;
        this.textMoney7 = textMoney7;
        this.textMoney8 = textMoney8;
        this.layoutMoney1 = layoutMoney1;
        this.layoutMoney2 = layoutMoney2;
        this.layoutMoney3 = layoutMoney3;
        this.layoutMoney4 = layoutMoney4;
        this.layoutMoney5 = layoutMoney5;
        this.layoutMoney6 = layoutMoney6;
        this.layoutMoney7 = layoutMoney7;
        this.layoutMoney8 = layoutMoney8;
        this.buttonClose = buttonClose;
        this.matches1 = matches1;
        this.matches2 = matches2;
        this.matches3 = matches3;
        this.matches4 = matches4;
        this.matches5 = matches5;
        this.matches6 = matches6;
        this.matches7 = matches7;
        this.matches8 = matches8;
        this.textTickets1 = textTickets1;
        this.textTickets2 = textTickets2;
        this.textTickets3 = textTickets3;
        this.textTickets4 = textTickets4;
        this.textTickets5 = textTickets5;
        this.textTickets6 = textTickets6;
        this.textTickets7 = textTickets7;
        this.textTickets8 = textTickets8;
        this.layoutTickets1 = layoutTickets1;
        this.layoutTickets2 = layoutTickets2;
        this.layoutTickets3 = layoutTickets3;
        this.layoutTickets4 = layoutTickets4;
        this.layoutTickets5 = layoutTickets5;
        this.layoutTickets6 = layoutTickets6;
        this.layoutTickets7 = layoutTickets7;
        this.layoutTickets8 = layoutTickets8;
        this.textTitle1 = textTitle1;
        this.textTitle2 = textTitle2;
        this.textTitle3 = textTitle3;
        this.textTitle4 = textTitle4;
        this.textTitle5 = textTitle5;
        this.textTitle6 = textTitle6;
    }

    @NonNull
    public static FragmentDialogHowLottoWorksBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller adds getRoot to a container, for example a dialog's
        // content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogHowLottoWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is cast to this type on return, so the layout must map to this binding class.
        // The last argument passes no binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_how_lotto_works, root, attachToRoot, null);
    }
}
