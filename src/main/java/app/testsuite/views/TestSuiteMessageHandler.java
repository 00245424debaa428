/*
 * Lets one TestSuiteActivity serve three Handler callbacks. The selector picks which activity
 * method gets each Message, and that method's boolean is returned to the Handler as the handled
 * flag.
 */
package app.testsuite.views;

import android.os.Handler;
import android.os.Message;

import com.fyber.fairbid.sdk.testsuite.views.TestSuiteActivity;

public final class TestSuiteMessageHandler implements Handler.Callback {
    public final int selector;

    public final TestSuiteActivity activity;

    public TestSuiteMessageHandler(TestSuiteActivity testSuiteActivity, int i) {
        this.selector = i;
        this.activity = testSuiteActivity;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        // Zero goes to activity.a, one goes to activity.b, and any other value goes to activity.c.
        switch (this.selector) {
            case 0:
                return this.activity.a(message);
            case 1:
                return this.activity.b(message);
            default:
                return this.activity.c(message);
        }
    }
}
