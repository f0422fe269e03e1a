// Stand-in for Glide's RequestManager: the readable names of e.d.a.i_2.
package com.bumptech.glide;

import android.content.Context;

import e.d.a.h_2;
import e.d.a.i_2;

public class RequestManager extends i_2 {
    public RequestManager(Context context) {
        super(context);
    }

    public h_2 load(Object model) {
        return n(model);
    }
}
