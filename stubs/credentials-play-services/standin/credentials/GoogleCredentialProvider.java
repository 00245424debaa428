// Stand-in for Google Play services' Credential Manager provider (Sign in with Google): hands back an ID token for the device's Google account.
package standin.credentials;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.CancellationSignal;
import android.util.Base64;
import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Named in the manifest (meta-data "androidx.credentials.CREDENTIAL_PROVIDER_KEY"), where
 * CredentialManager looks for the provider. A Google ID option is answered with an unsigned ID
 * token (JWT form) for the first Google account on the device: subject and email are the account
 * name, audience the option's server client id, with its nonce; no account gives
 * NoCredentialException.
 */
public final class GoogleCredentialProvider implements CredentialProvider {
    private final Context context;

    public GoogleCredentialProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isAvailableOnDevice() {
        // Always true in this stub, without checking for Google Play services on the device.
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        GetGoogleIdOption option = null;
        for (CredentialOption o : request.getCredentialOptions()) {
            if (o instanceof GetGoogleIdOption) {
                option = (GetGoogleIdOption) o;
            }
        }
        // Silently takes the first Google account, with no account picker or consent screen as the
        // real provider shows, and ignores the cancellation signal and any filter on authorized
        // accounts.
        Account[] accounts = AccountManager.get(this.context).getAccountsByType("com.google");
        if (option == null || accounts.length == 0) {
            executor.execute(() -> callback.onError(new NoCredentialException("No Google account")));
            return;
        }
        String email = accounts[0].name;
        String idToken;
        try {
            JSONObject claims = new JSONObject()
                    .put("iss", "https://accounts.google.com")
                    .put("aud", option.getServerClientId())
                    .put("sub", email)
                    .put("email", email)
                    .put("iat", System.currentTimeMillis() / 1000);
            if (option.getNonce() != null) {
                claims.put("nonce", option.getNonce());
            }
            // The token is built on the device and unsigned (alg none), whereas real Google ID
            // tokens are issued and signed by Google, so a backend that verifies signatures
            // refuses this one.
            idToken = part("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + part(claims.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        GoogleIdTokenCredential credential = new GoogleIdTokenCredential(email, idToken, email, null, null, null, null);
        executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
    }

    private static String part(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("Not supported")));
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        // Reports success without clearing any state.
        executor.execute(() -> callback.onResult(null));
    }
}
