// Stand-in for Google sign-in's GoogleSignIn (com.google.android.gms:play-services-auth), which no
// public registry serves. There is no account server here: the device is always signed in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {

    private static final GoogleSignInAccount ACCOUNT = new GoogleSignInAccount();

    private GoogleSignIn() {}

    /**
     * Never null here, unlike Play services, which gives null when no one is signed in.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return ACCOUNT;
    }
}
