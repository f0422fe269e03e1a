// Stand-in for Play in-app updates' AppUpdateOptions: the update type (0 flexible, 1 immediate).
package e.i.a.f.a.a;

public class c_2 {
    public final int type;

    public c_2(int type) {
        this.type = type;
    }

    public static c_2 a(int type) {
        return new c_2(type);
    }
}
