// Stand-in for AndroidX ContextCompat.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {
    public static Drawable getDrawable(Context context, int id) {
        // This stub calls the platform method directly, while AndroidX also handles older API
        // levels.
        return context.getDrawable(id);
    }
}
