// Stand-in for AndroidX LocalBroadcastManager (short name); the behaviour is in LocalBroadcastManager.
package d.r.a;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class a extends LocalBroadcastManager {
    public a(Context context) {
        super(context);
    }
}
