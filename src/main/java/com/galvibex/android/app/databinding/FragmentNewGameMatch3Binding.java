/*
 * Holds direct references to six views of the match-3 game screen, stored once by the constructor
 * in final fields. It declares no bindable variables, so its local field count is zero and it
 * passes zero to ViewDataBinding.
 */
package com.galvibex.android.app.databinding;

import androidx.annotation.NonNull;

public abstract class FragmentNewGameMatch3Binding extends androidx.databinding.ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final android.view.View gameContentLayout;
    @NonNull
    public final com.galvibex.android.app.view.game.Match3GameDialogsView gameDialogsView;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;
    @NonNull
    public final android.widget.ImageView settingsBtn;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView progressDialog;
    @NonNull
    public final com.galvibex.gamewebview.GameWebView webView;
    static {
        // Zero observable local fields, which agrees with the literal 0 the constructor passes to
        // super.
        LOCAL_FIELD_COUNT = 0;
    }
    /**
     * Each view argument goes into the field of the same name. Arguments are matched by position,
     * and composeView and progressDialog share the ComposeView type, so swapping them at a call
     * site compiles but wires each field to the other view.
     */
    public FragmentNewGameMatch3Binding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, android.view.View gameContentLayout,
        com.galvibex.android.app.view.game.Match3GameDialogsView gameDialogsView,
        androidx.compose.ui.platform.ComposeView composeView,
        android.widget.ImageView settingsBtn, androidx.compose.ui.platform.ComposeView progressDialog,
        com.galvibex.gamewebview.GameWebView webView) {
        super((Object) _bindingComponent, _root, 0);
        this.gameContentLayout = gameContentLayout;
        this.gameDialogsView = gameDialogsView;
        this.composeView = composeView;
        this.settingsBtn = settingsBtn;
        this.progressDialog = progressDialog;
        this.webView = webView;
    }
}
