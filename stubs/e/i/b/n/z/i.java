// Stand-in for Firebase's IndexedNode: the node a snapshot holds, field c.
package e.i.b.n.z;

public class i {

    public final r c;

    public i(r c) {
        this.c = c;
    }
}
