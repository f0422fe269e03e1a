// Stand-in for AndroidX AlertDialog: a platform android.app.AlertDialog built from the builder's params.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {
    public final android.app.AlertDialog dialog;

    public AlertDialog(android.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        // the params
        public final AlertController.b a;

        public Builder(Context context) {
            a = new AlertController.b(context);
        }

        public Builder setTitle(CharSequence title) {
            a.mTitle = title;
            return this;
        }

        // positive button
        public Builder c(CharSequence text, DialogInterface.OnClickListener listener) {
            a.mPositiveButtonText = text;
            a.mPositiveButtonListener = listener;
            return this;
        }

        // negative button
        public Builder b(CharSequence text, DialogInterface.OnClickListener listener) {
            a.mNegativeButtonText = text;
            a.mNegativeButtonListener = listener;
            return this;
        }

        // create
        public AlertDialog a() {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(a.mContext)
                    .setTitle(a.mTitle)
                    .setMessage(a.h)
                    .setCancelable(a.m);
            if (a.mPositiveButtonText != null) builder.setPositiveButton(a.mPositiveButtonText, a.mPositiveButtonListener);
            if (a.mNegativeButtonText != null) builder.setNegativeButton(a.mNegativeButtonText, a.mNegativeButtonListener);
            if (a.q != null) {
                if (a.u) builder.setSingleChoiceItems(a.q, a.v, a.s);
                else builder.setItems(a.q, a.s);
            }
            return new d.b.k.g_2(builder.create());
        }
    }
}
