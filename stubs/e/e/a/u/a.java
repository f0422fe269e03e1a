// Stand-in for the video cache's source info storage for a context.
package e.e.a.u;

import android.content.Context;

public class a {
    public final Context context;

    public a(Context context) {
        this.context = context;
    }
}
