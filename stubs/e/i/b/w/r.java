// Stand-in for Firebase's RemoteMessage: c the message bundle, H() its notification, B() its data.
package e.i.b.w;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class r {

    public final Bundle c;

    public r(Bundle c) {
        this.c = c;
    }

    /** The notification part (key "gcm.notification.body"), or null. */
    public Notification H() {
        String body = c.getString("gcm.notification.body");
        return body == null ? null : new Notification(body);
    }

    /** The data: every key but "from" and those starting "google." or "gcm.". */
    public Map<String, String> B() {
        Map<String, String> data = new HashMap<>();
        for (String key : c.keySet()) {
            if (!key.equals("from") && !key.startsWith("google.") && !key.startsWith("gcm.")) {
                data.put(key, String.valueOf(c.get(key)));
            }
        }
        return data;
    }

    public static class Notification {

        public final String a;

        public Notification(String body) {
            this.a = body;
        }
    }
}
