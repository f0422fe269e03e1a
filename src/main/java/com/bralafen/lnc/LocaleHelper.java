package com.bralafen.lnc;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Locale;

/**
 * The app's language and theme helper. The chosen language code is kept in the "lang"
 * preferences under "code".
 */
public class LocaleHelper {

    public static String getLanguage(Context context) {
        return context.getSharedPreferences("lang", Context.MODE_PRIVATE).getString("code", "");
    }

    /**
     * Saves the code and returns a context whose resources are in that language.
     */
    public static Context setLocale(Context context, String code) {
        context.getSharedPreferences("lang", Context.MODE_PRIVATE).edit().putString("code", code).apply();
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(code));
        return context.createConfigurationContext(configuration);
    }

    /**
     * "dark" turns night mode on for the app's screens; any other value turns it off.
     */
    public static void setNightMode(String mode) {
        AppCompatDelegate.setDefaultNightMode(mode.equals("dark")
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
