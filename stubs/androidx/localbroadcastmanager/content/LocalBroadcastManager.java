// Stand-in for AndroidX LocalBroadcastManager: in-app broadcasts, delivered on the main thread to matching receivers.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class LocalBroadcastManager {
    public static LocalBroadcastManager instance;

    public final Context context;
    public final Handler main = new Handler(Looper.getMainLooper());
    public final List<Pair<BroadcastReceiver, IntentFilter>> receivers = new ArrayList<>();

    public LocalBroadcastManager(Context context) {
        this.context = context;
    }

    // one per application
    public static synchronized LocalBroadcastManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A different application context gets a new manager here, which drops every registered
        // receiver. AndroidX keeps one instance for the process.
        if (instance == null || instance.context != app) instance = new LocalBroadcastManager(app);
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.add(new Pair<>(receiver, filter));
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        receivers.removeIf(entry -> entry.first == receiver);
    }

    // true when some receiver matches
    public boolean sendBroadcast(Intent intent) {
        Set<BroadcastReceiver> matching = new LinkedHashSet<>();
        synchronized (this) {
            for (Pair<BroadcastReceiver, IntentFilter> entry : receivers) {
                if (entry.second.match(context.getContentResolver(), intent, false, "LocalBroadcastManager") >= 0) {
                    matching.add(entry.first);
                }
            }
        }
        if (matching.isEmpty()) return false;
        main.post(() -> {
            for (BroadcastReceiver receiver : matching) receiver.onReceive(context, intent);
        });
        return true;
    }
}
