// Stand-in for Glide's entry point: request managers for a context or a fragment.
package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class Glide extends e.d.a.b {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(Fragment fragment) {
        return with(fragment.q());
    }
}
