// Stand-in for AndroidX JobIntentService: a started service that runs each work on a worker thread, then stops.
package d.i.e;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class e_2 extends Service {
    public static final Object i = new Object();

    public final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "JobIntentService");
        thread.setDaemon(true);
        return thread;
    });

    public abstract void onHandleWork(Intent work);

    // getWorkEnqueuer
    public static h_2 b(Context context, ComponentName component, boolean hasJobId, int jobId) {
        h_2 enqueuer = new h_2(context, component);
        enqueuer.b(jobId);
        return enqueuer;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        worker.execute(() -> {
            onHandleWork(intent);
            stopSelf(startId);
        });
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }

    // Hands works to the service by starting it with them.
    public static class h_2 {
        public final Context context;
        public final ComponentName component;
        public int jobId;

        public h_2(Context context, ComponentName component) {
            this.context = context;
            this.component = component;
        }

        // ensureJobId
        public void b(int jobId) {
            // Overwrites the id; AndroidX's enqueuer throws when a component is given a different
            // job id.
            this.jobId = jobId;
        }

        // enqueueWork
        public void a(Intent work) {
            // Always starts the service; AndroidX's JobIntentService schedules a JobScheduler job
            // on newer Android instead.
            context.startService(new Intent(work).setComponent(component));
        }
    }
}
