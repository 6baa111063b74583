// Stand-in for Google sign-in's GoogleSignInAccount (com.google.android.gms:play-services-auth),
// which no public registry serves: the signed-in account, handed to Fitness.getHistoryClient.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
}
