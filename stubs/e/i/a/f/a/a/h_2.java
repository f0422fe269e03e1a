// Stand-in for Play in-app updates' module: provides update managers for a context.
package e.i.a.f.a.a;

import android.content.Context;

public class h_2 {
    public final Context context;

    public h_2(Context context) {
        this.context = context;
    }

    public b a() {
        return new b(context);
    }
}
