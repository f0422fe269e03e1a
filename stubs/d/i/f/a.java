// Stand-in for AndroidX ContextCompat.
package d.i.f;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a {
    // getDrawable
    public static Drawable e(Context context, int id) {
        return context.getDrawable(id);
    }
}
