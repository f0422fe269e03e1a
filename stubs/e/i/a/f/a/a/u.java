// Stand-in for Play in-app updates' component: hands out the update manager through f.
package e.i.a.f.a.a;

public class u {
    public final h_2 f;

    public u(h_2 module) {
        f = module;
    }
}
