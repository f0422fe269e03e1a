// Stand-in for AndroidX AlertDialog (short name) and its builder `a`; the behaviour is in AlertDialog.
package d.b.k;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class g_2 extends AlertDialog {
    public g_2(android.app.AlertDialog dialog) {
        super(dialog);
    }

    public static class a extends AlertDialog.Builder {
        public a(Context context) {
            super(context);
        }

        @Override
        public g_2 a() {
            return (g_2) super.a();
        }
    }
}
