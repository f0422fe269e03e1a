// Stand-in for AndroidX BackStackRecord: the transaction built on a fragment manager.
package d.m.a;

public class a extends r {
    public a(k_2 manager) {
        super(manager);
    }
}
