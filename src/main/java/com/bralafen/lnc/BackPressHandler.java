package com.bralafen.lnc;

import android.app.Activity;

/**
 * The default back action: leaves the screen as the platform's back does.
 */
public class BackPressHandler {

    public static void handle(Activity activity) {
        activity.finish();
    }
}
