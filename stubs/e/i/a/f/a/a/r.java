// Stand-in for Play in-app updates' AppUpdateInfo values: c availability (1 none, 2 available).
package e.i.a.f.a.a;

import android.content.Intent;

public class r extends a {
    public final int c;
    public final int versionCode;
    public final Intent intent;

    public r(int availability, int versionCode, Intent intent) {
        this.c = availability;
        this.versionCode = versionCode;
        this.intent = intent;
    }

    @Override
    public Intent a(c_2 options) {
        return intent;
    }
}
