// Stand-in for AndroidX AppCompatDelegate: the app-wide night mode of AppCompat activities.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AppCompatDelegate {
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    public static int sDefaultNightMode = MODE_NIGHT_FOLLOW_SYSTEM;
    // The created, not yet destroyed AppCompat activities.
    public static final List<WeakReference<AppCompatActivity>> sActivities = new ArrayList<>();

    public static int getDefaultNightMode() {
        return sDefaultNightMode;
    }

    // A change recreates each live activity whose night bits no longer match.
    public static void setDefaultNightMode(int mode) {
        if (mode == sDefaultNightMode) return;
        sDefaultNightMode = mode;
        for (WeakReference<AppCompatActivity> ref : new ArrayList<>(sActivities)) {
            AppCompatActivity activity = ref.get();
            // Activities of an earlier application object belong to a process that is gone.
            if (activity != null && !activity.isDestroyed() && activity.getApplication() == android.app.ActivityThread.currentApplication()
                    && nightBits(activity) != (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)) {
                activity.recreate();
            }
        }
    }

    // The uiMode night bits the mode asks for; the system's when it follows the system.
    public static int nightBits(Context context) {
        if (sDefaultNightMode == MODE_NIGHT_YES) return Configuration.UI_MODE_NIGHT_YES;
        if (sDefaultNightMode == MODE_NIGHT_NO) return Configuration.UI_MODE_NIGHT_NO;
        return context.getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }
}
