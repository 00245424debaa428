// Stand-in for the screen in which the ad SDKs without an activity of the caller (BidMachine, Moloco, Ogury, Vungle) show full-screen ads: a placeholder text.
package standin.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;
import java.util.HashMap;
import java.util.Map;

/**
 * The stub shows only the session's title as text, whereas the SDKs' own activities render the ad.
 */
public class PlaceholderAdActivity extends Activity {
    public interface Session {
        String title();

        void shown();

        void clicked();

        void closed();
    }

    private static final String EXTRA_SESSION = "standin.ads.SESSION";
    private static final Map<Integer, Session> SESSIONS = new HashMap<>();
    private static int nextId;

    private Session session;

    public static void open(Context context, Session session) {
        int id;
        synchronized (SESSIONS) {
            id = ++nextId;
            SESSIONS.put(id, session);
        }
        context.startActivity(new Intent(context, PlaceholderAdActivity.class)
                .putExtra(EXTRA_SESSION, id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (SESSIONS) {
            session = SESSIONS.remove(getIntent().getIntExtra(EXTRA_SESSION, 0));
        }
        if (session == null) {
            finish();
            return;
        }
        TextView placeholder = new TextView(this);
        placeholder.setText(session.title());
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setOnClickListener(v -> session.clicked());
        setContentView(placeholder);
        session.shown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (session != null && isFinishing()) {
            session.closed();
            session = null;
        }
    }
}
