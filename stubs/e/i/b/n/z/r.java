// Stand-in for Firebase's leaf node (a string node): a value and its priority.
package e.i.b.n.z;

public class r {

    public final Object a;
    public final r b;

    public r(Object value, r priority) {
        this.a = value;
        this.b = priority;
    }

    public Object getValue() {
        return a;
    }
}
