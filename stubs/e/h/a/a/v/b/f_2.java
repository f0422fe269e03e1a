// Stand-in for FirebaseUI's ProviderAvailability: b is true when Facebook's LoginManager is on the class path.
package e.h.a.a.v.b;

public class f_2 {

    public static final boolean b = exists("com.facebook.login.LoginManager");

    static boolean exists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
