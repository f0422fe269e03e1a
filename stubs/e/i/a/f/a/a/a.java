// Stand-in for Play in-app updates' AppUpdateInfo.
package e.i.a.f.a.a;

import android.content.Intent;

public abstract class a {
    // The intent that starts an update of the given type, or null when none is possible.
    public abstract Intent a(c_2 options);
}
