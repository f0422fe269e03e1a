// Stand-in for Play services' GoogleSignInOptions: r the default sign-in options.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    public static final GoogleSignInOptions r = new GoogleSignInOptions();
}
