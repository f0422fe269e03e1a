// Stand-in for Play in-app updates' AppUpdateManager: an app store that offers no update unless a test calls setUpdateAvailable.
package e.i.a.f.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import e.i.a.f.a.h.o;

public class b {
    // Version code the store offers; 0 means the store offers nothing.
    public static int offeredVersionCode;

    public final Context context;

    public b(Context context) {
        this.context = context;
    }

    public static void setUpdateAvailable(int versionCode) {
        offeredVersionCode = versionCode;
    }

    // The info task: availability 2 when the offered version is newer than the installed one, else 1.
    public o<a> a() {
        long installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (Exception e) {
            installed = 0;
        }
        boolean newer = offeredVersionCode > installed;
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        return new o<a>(new r(newer ? 2 : 1, offeredVersionCode, newer ? store : null));
    }

    // Starts the update flow: opens the store page for a result.
    public boolean b(a info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        Intent intent = info.a(c_2.a(type));
        if (intent == null) return false;
        activity.startActivityForResult(intent, requestCode);
        return true;
    }
}
