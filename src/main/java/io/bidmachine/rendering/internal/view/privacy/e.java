/*
 * A click listener that passes the clicked view to b$c.b on every click.
 */
package io.bidmachine.rendering.internal.view.privacy;

import android.view.View;

public final class e implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        b$c.b(view);
    }
}
