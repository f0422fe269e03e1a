// Stand-in for Glide's RequestBuilder under its short name: decodes the model's image into an ImageView.
package e.d.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

public class h_2 {
    public final i_2 manager;
    // The model (a path, Uri or URL) and whether it was set.
    public Object H;
    public boolean K;
    public int placeholder;

    public h_2(i_2 manager) {
        this.manager = manager;
    }

    public h_2 j(int resId) {
        placeholder = resId;
        return this;
    }

    // Shows the placeholder, then the decoded image; http(s) images are fetched off the main thread.
    public void v(ImageView view) {
        if (placeholder != 0) view.setImageResource(placeholder);
        else view.setImageDrawable(null);
        String model = H == null ? "" : H.toString();
        if (model.isEmpty()) return;
        if (model.startsWith("http://") || model.startsWith("https://")) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                Bitmap bitmap = decode(model);
                main.post(() -> show(view, bitmap));
            }).start();
        } else {
            show(view, decode(model));
        }
    }

    public void into(ImageView view) {
        v(view);
    }

    public Bitmap decode(String model) {
        Uri uri = Uri.parse(model);
        String scheme = uri.getScheme();
        try (InputStream in = scheme == null ? new FileInputStream(model)
                : scheme.equals("file") ? new FileInputStream(uri.getPath())
                : scheme.startsWith("http") ? new URL(model).openStream()
                : manager.context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    public void show(ImageView view, Bitmap bitmap) {
        if (bitmap != null) view.setImageBitmap(bitmap);
        else if (placeholder != 0) view.setImageResource(placeholder);
    }
}
