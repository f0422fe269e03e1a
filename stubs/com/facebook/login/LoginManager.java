// Stand-in for Facebook's LoginManager: c its preferences in this app.
package com.facebook.login;

import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

public class LoginManager {

    public final SharedPreferences c;

    public LoginManager(SharedPreferences c) {
        this.c = c;
    }

    public static LoginManager a() {
        FirebaseApp app = FirebaseApp.getInstance();
        return app.get(LoginManager.class, () -> new LoginManager(app.a_5.getSharedPreferences("com.facebook.loginManager", 0)));
    }
}
