// Stand-in for Play core's Task: a finished task whose result goes to listeners on their executor.
package e.i.a.f.a.h;

import java.util.concurrent.Executor;

public class o<T> {
    public interface a<T> {
        void a(T result);
    }

    public final T result;

    public o(T result) {
        this.result = result;
    }

    public o<T> c(Executor executor, a<? super T> listener) {
        executor.execute(() -> listener.a(result));
        return this;
    }
}
