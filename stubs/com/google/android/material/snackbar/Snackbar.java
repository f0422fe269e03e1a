// Stand-in for Material Snackbar: the text shown over the bottom of the view's screen for the duration.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Unlike Material's Snackbar, which shows one at a time through a queue, each shown text here is a
 * new plain view added at the bottom of the content view, with no animation.
 */
public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public final View view;
    public final CharSequence text;
    public final int duration;
    public TextView textView;

    public Snackbar(View view, CharSequence text, int duration) {
        this.view = view;
        this.text = text;
        this.duration = duration;
    }

    // make
    public static Snackbar h(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    // show: added to the activity's content view, removed after the duration
    public void j() {
        ViewGroup content = view.getRootView().findViewById(android.R.id.content);
        textView = new TextView(view.getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0xFF323232);
        int pad = (int) (16 * view.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        content.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (duration != LENGTH_INDEFINITE) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> content.removeView(textView),
                    duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
    }
}
