// Stand-in for Firebase's user implementation: field d holds uid (c), name (e_4), email (h).
package e.i.b.k.k0;

import android.net.Uri;

import e.i.b.k.s;

public class j0 extends s {

    public final f0 d;

    public j0(String uid, String name, String email, String photoUrl) {
        d = new f0(uid, name, email, photoUrl);
    }

    @Override
    public Uri B() {
        return d.photoUrl == null ? null : Uri.parse(d.photoUrl);
    }
}
