// Stand-in for FirebaseUI's sign-out step after Google's auto sign-in is turned off: nothing more to do.
package e.h.a.a;

import e.i.a.d.k.a;
import e.i.a.d.k.h_2;

public class c_2 implements a<Void, Void> {

    public final e_2 authUi;

    public c_2(e_2 authUi) {
        this.authUi = authUi;
    }

    @Override
    public Void a(h_2<Void> task) {
        return null;
    }
}
