// Stand-in for FirebaseUI's AuthUI, short name: the same instance as AuthUI.b().
package e.h.a.a;

import com.firebase.ui.auth.AuthUI;
import com.google.firebase.FirebaseApp;

public class e_2 extends AuthUI {

    public e_2(FirebaseApp app) {
        super(app);
    }

    public static e_2 b() {
        return (e_2) AuthUI.b();
    }
}
