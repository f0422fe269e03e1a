package com.bralafen.lnc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.util.ArrayDeque;

import uploadserver.UploadServer;

/**
 * The start command: opens the launcher activity as a new user would, with the upload server
 * stand-in running, and brings up each screen the app starts, as the device would, until a screen
 * waits for the user. Each screen goes to target/screen-N-Name.png and its visible texts to the
 * console.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        UploadServer server = UploadServer.start(8089);
        try {
            Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            for (int n = 1; activity != null; n++) {
                shadowOf(Looper.getMainLooper()).idle();
                show(activity, n);
                activity = next(activity);
            }
        } finally {
            server.stop();
        }
    }

    /** The activities waiting for a result, with the intents they started. */
    public static final ArrayDeque<Object[]> waiting = new ArrayDeque<>();

    /** The screen that comes up after this one, or null when this one waits for the user. */
    public static Activity next(Activity activity) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        if (started != null) {
            if (started.requestCode >= 0) waiting.push(new Object[] {activity, started.intent});
            Class<? extends Activity> type = Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, started.intent).setup().get();
        }
        if (activity.isFinishing() && !waiting.isEmpty()) {
            Object[] caller = waiting.pop();
            shadowOf((Activity) caller[0]).receiveResult((Intent) caller[1], shadow.getResultCode(), shadow.getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
            return next((Activity) caller[0]);
        }
        return null;
    }

    public static void show(Activity activity, int n) throws Exception {
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("== Screen " + n + ": " + name);
        print(root);
        if (root.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen-" + n + "-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (shown.length() > 0) System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
