// Stand-in for Play services' static helpers: null checks and the Google sign-in clients.
package e.e.a;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import e.i.a.d.d.n.c_2;

public class l_2 {

    public static <T> T s(T value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
        return value;
    }

    public static <T> T r(T value, Object message) {
        return s(value, message);
    }

    /** The credentials client. */
    public static c_2 a0(Context context) {
        return new c_2();
    }

    /** The Google sign-in client. */
    public static c_2 X(Context context, GoogleSignInOptions options) {
        return new c_2();
    }
}
