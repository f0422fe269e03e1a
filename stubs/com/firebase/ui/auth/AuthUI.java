// Stand-in for FirebaseUI's AuthUI: the providers it knows and the app it signs in to.
package com.firebase.ui.auth;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;

import e.h.a.a.e_2;

import java.util.Set;

public class AuthUI {

    /** Known providers (c) and the social ones among them (d). */
    public static final Set<String> c = Set.of("google.com", "facebook.com", "twitter.com", "password");
    /**
     * Both sets are shorter than in FirebaseUI, which also supports phone, GitHub, Microsoft,
     * Yahoo, Apple and anonymous sign-in.
     */
    public static final Set<String> d = Set.of("google.com", "facebook.com", "twitter.com");

    public final FirebaseApp a_5;

    public AuthUI(FirebaseApp app) {
        this.a_5 = app;
    }

    public static AuthUI b() {
        FirebaseApp app = FirebaseApp.getInstance();
        return app.get(AuthUI.class, () -> new e_2(app));
    }

    /** The application context. */
    public static Context a() {
        return FirebaseApp.getInstance().a_5;
    }

    public static class IdpConfig {

        public final String c;
        public final Bundle params;

        public IdpConfig(String id, Bundle params, Object unused) {
            this.c = id;
            this.params = params;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof IdpConfig && c.equals(((IdpConfig) o).c);
        }

        @Override
        public int hashCode() {
            return c.hashCode();
        }

        /** Google. */
        public static class e_3 {
            public IdpConfig a() {
                return new IdpConfig("google.com", new Bundle(), null);
            }
        }

        /** Facebook. */
        public static class d_2 {
            public IdpConfig a() {
                return new IdpConfig("facebook.com", new Bundle(), null);
            }
        }

        /** Email. */
        public static class c_2 {
            public IdpConfig a() {
                return new IdpConfig("password", new Bundle(), null);
            }
        }
    }
}
