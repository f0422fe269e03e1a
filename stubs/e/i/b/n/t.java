// Stand-in for Firebase's ValueEventListener, short names.
package e.i.b.n;

public interface t {

    void b(a snapshot);

    void a(b error);
}
