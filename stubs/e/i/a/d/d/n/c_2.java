// Stand-in for Play services' Google API client (credentials, Google sign-in): g its connection, d() signs out.
package e.i.a.d.d.n;

import e.i.a.d.k.e0;
import e.i.a.d.k.h_2;

public class c_2 {

    public final d_2 g = new d_2();

    /** Signs out of Google; the stand-in holds no Google account, so the task is done at once. */
    public h_2<Void> d() {
        return e0.forResult(null);
    }
}
