// Stand-in for Play services' helpers: i a null check, u0 a task done when all given tasks are.
package e.i.a.d.d.s;

import e.i.a.d.k.e0;
import e.i.a.d.k.h_2;

import java.util.concurrent.atomic.AtomicInteger;

public class c_2 {

    public static <T> T i(T value, Class<?> type) {
        if (value == null) throw new NullPointerException(type.getName() + " must be set");
        return value;
    }

    public static h_2<Void> u0(h_2<?>... tasks) {
        e0<Void> all = new e0<>();
        AtomicInteger left = new AtomicInteger(tasks.length);
        if (tasks.length == 0) all.finish(null, null);
        for (h_2<?> task : tasks) {
            ((e0<?>) task).whenDone(() -> {
                if (left.decrementAndGet() > 0) return;
                Exception error = null;
                for (h_2<?> t : tasks) error = error != null ? error : ((e0<?>) t).error;
                all.finish(null, error);
            });
        }
        return all;
    }
}
