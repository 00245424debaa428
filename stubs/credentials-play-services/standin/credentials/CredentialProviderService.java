// Stand-in for Google Play services' Credential Manager provider: the manifest entry that names the provider (never bound).
package standin.credentials;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class CredentialProviderService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
