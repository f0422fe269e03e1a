// Stand-in for Firebase's FirebaseInstanceIdService: a service with nothing to bind.
package e.i.b.s;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class q extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
