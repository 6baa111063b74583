// Stand-in for Google Fit's Fitness (com.google.android.gms:play-services-fitness), which no public
// registry serves: hands out the account's fitness history.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Fitness {

    private Fitness() {}

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        return new HistoryClient();
    }
}
