// Stand-in for AndroidX AppCompatActivity: a FragmentActivity that follows AppCompatDelegate's night mode.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class AppCompatActivity extends d.m.a.e_2 {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        int mode = AppCompatDelegate.sDefaultNightMode;
        // Modes other than NO and YES get no override here, whereas AppCompat also resolves its
        // battery and time-based modes.
        if (mode == AppCompatDelegate.MODE_NIGHT_NO || mode == AppCompatDelegate.MODE_NIGHT_YES) {
            Configuration override = new Configuration();
            override.uiMode = AppCompatDelegate.nightBits(base);
            applyOverrideConfiguration(override);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activities of an earlier application object belong to a process that is gone.
        AppCompatDelegate.sActivities.removeIf(ref -> ref.get() == null || ref.get().getApplication() != getApplication());
        AppCompatDelegate.sActivities.add(new WeakReference<>(this));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppCompatDelegate.sActivities.removeIf(ref -> ref.get() == null || ref.get() == this);
    }
}
