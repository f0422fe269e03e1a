// Stand-in for Play services' task implementation: a result or an error, and what waits for it.
package e.i.a.d.k;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class e0<T> extends h_2<T> {

    public boolean done;
    public T result;
    public Exception error;
    public final List<Runnable> waiting = new ArrayList<>();

    public static <T> e0<T> forResult(T result) {
        e0<T> task = new e0<>();
        task.finish(result, null);
        return task;
    }

    public void finish(T result, Exception error) {
        List<Runnable> run;
        synchronized (this) {
            this.result = result;
            this.error = error;
            done = true;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        run.forEach(Runnable::run);
    }

    /** Runs the action when the task is done, at once if it already is. */
    public void whenDone(Runnable action) {
        synchronized (this) {
            if (!done) {
                waiting.add(action);
                return;
            }
        }
        action.run();
    }

    @Override
    public boolean m() {
        return done && error == null;
    }

    @Override
    public <R> h_2<R> e(a<T, R> continuation) {
        e0<R> next = new e0<>();
        // The continuation runs on whichever thread finishes this task, or at once on the caller's
        // thread. Play services' continueWith without an executor runs it on the main thread.
        whenDone(() -> {
            try {
                next.finish(continuation.a(this), null);
            } catch (Exception e) {
                next.finish(null, e);
            }
        });
        return next;
    }

    public e0<T> b(Executor executor, c_2<T> listener) {
        whenDone(() -> executor.execute(() -> listener.a(this)));
        return this;
    }

    public e0<T> c(Executor executor, d_2 listener) {
        whenDone(() -> {
            if (error != null) executor.execute(() -> listener.c(error));
        });
        return this;
    }
}
