// Stand-in for Play services' PendingResultUtil: a call's result (already there) as a task.
package e.i.a.d.d.o;

import e.i.a.d.k.e0;
import e.i.a.d.k.h_2;

public class q {

    public static h_2<Void> a(Object result) {
        return e0.forResult(null);
    }
}
