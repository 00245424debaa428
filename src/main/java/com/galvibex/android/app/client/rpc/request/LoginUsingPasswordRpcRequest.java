/*
 * Builds the request for logging in with a username and password: the constructor packs both
 * strings into a params object, and getMethod returns the fixed remote method name
 * "user.authentication.loginUsingPassword".
 */
package com.galvibex.android.app.client.rpc.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class LoginUsingPasswordRpcRequest extends BaseJsonRpcRequest {

    public LoginUsingPasswordRpcRequest(String username, String password) {
        super(LoginUsingPasswordParams.create(username, password));

    }

    @NonNull
    @Override
    public String getMethod() {
        return "user.authentication.loginUsingPassword";
    }

    public static class LoginUsingPasswordParams extends Params {
        @SerializedName("username")
        private String username;
        @SerializedName("password")
        private String password;

        /**
         * Returns the base Params type so the result can go straight into the superclass
         * constructor. Null arguments are stored as given, with no check.
         */
        public static Params create(String username, String password) {
            LoginUsingPasswordParams params = new LoginUsingPasswordParams();
            params.username = username;
            params.password = password;
            return params;
        }
    }
}
