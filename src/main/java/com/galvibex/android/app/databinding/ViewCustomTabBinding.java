/*
 * Gives typed access to one tab of the view_custom_tab layout: the tab button, name, active
 * marker, activated view, image, lock icon, level-lock text and badge under a LinearLayout root.
 * Only the inflate overload exists, with no bind method or no-parent variant. The private
 * constructor looks up each child itself, and the fields are final, so each holder stays tied to
 * its one tree.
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
 * View binding for the layout view_custom_tab: one bottom tab with its lock, level and badge.
 */
public final class ViewCustomTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View btnTab;
    @NonNull
    public final TextView txtTabName;
    @NonNull
    public final View vActiveMarker;
    @NonNull
    public final View vActivated;
    @NonNull
    public final ImageView tabImage;
    @NonNull
    public final ImageView imgLock;
    @NonNull
    public final TextView txtLevelLock;
    @NonNull
    public final ImageView badge;

    /**
     * The lookups are not checked here. An id the layout lacks leaves its field null without any
     * exception.
     */
    private ViewCustomTabBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.btnTab = rootView.findViewById(R.id.btnTab);
        this.txtTabName = rootView.findViewById(R.id.txtTabName);
        this.vActiveMarker = rootView.findViewById(R.id.vActiveMarker);
        this.vActivated = rootView.findViewById(R.id.vActivated);
        this.tabImage = rootView.findViewById(R.id.tabImage);
        this.imgLock = rootView.findViewById(R.id.imgLock);
        this.txtLevelLock = rootView.findViewById(R.id.txtLevelLock);
        this.badge = rootView.findViewById(R.id.badge);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCustomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params during inflation. Attachment happens separately,
        // so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.view_custom_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a LinearLayout. Any other root type fails at this cast with a
        // ClassCastException.
        return new ViewCustomTabBinding((LinearLayout) root);
    }
}
