// Stand-in for AndroidX AlertController: holds what a dialog builder was given.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        // message
        public CharSequence h;
        // cancelable
        public boolean m = true;
        // items, their click listener, the checked item, single choice
        public CharSequence[] q;
        public DialogInterface.OnClickListener s;
        public int v = -1;
        public boolean u;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;

        public AlertParams(Context context) {
            mContext = context;
        }
    }

    // AlertParams under its short name.
    public static class b extends AlertParams {
        public b(Context context) {
            super(context);
        }
    }
}
