// Stand-in for FirebaseUI's last sign-out step: signs out of FirebaseAuth.
package e.h.a.a;

import com.google.firebase.auth.FirebaseAuth;

import e.i.a.d.k.a;
import e.i.a.d.k.h_2;

public class d_2 implements a<Void, Void> {

    public final e_2 authUi;

    public d_2(e_2 authUi) {
        this.authUi = authUi;
    }

    @Override
    public Void a(h_2<Void> task) {
        FirebaseAuth.getInstance().signOut();
        return null;
    }
}
