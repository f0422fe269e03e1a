// Stand-in for Glide's entry point under its short name: request managers for a context or a fragment.
package e.d.a;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class b {
    public static i_2 d(Context context) {
        return new i_2(context);
    }

    public static i_2 e(Fragment fragment) {
        return d(fragment.q());
    }
}
