// Stand-in for Firebase's EmptyNode: g is the node with no value.
package e.i.b.n.z;

public class g_2 {

    public static final r g = new r(null, null);
}
