// Stand-in for Glide's RequestManager under its short name: starts image requests for a context.
package e.d.a;

import android.content.Context;

import e.d.a.q.e_2;

public class i_2 {
    public final Context context;
    public e_2 options = new e_2();

    public i_2(Context context) {
        this.context = context;
    }

    // A request without a model; the caller sets H and K.
    public h_2 l() {
        return new h_2(this);
    }

    public h_2 n(Object model) {
        h_2 request = l();
        request.H = model;
        request.K = true;
        return request;
    }

    public i_2 q(e_2 defaultOptions) {
        options = defaultOptions;
        return this;
    }
}
