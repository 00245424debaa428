package io.bidmachine.rendering.internal.view;

// Runnable that performs one of several actions on a view, chosen by a.
public final class i_2 implements Runnable {
    public final f b;
    /**
     * 0 and 1 call static helpers on f. Any other value clears all child views of b.
     */
    public final int a;

    public i_2(f view, int action) {
        this.a = action;
        this.b = view;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                f.e(this.b);
                return;
            case 1:
                f.c(this.b);
                return;
            default:
                this.b.removeAllViews();
                return;
        }
    }
}
