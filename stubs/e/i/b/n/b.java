// Stand-in for Firebase's DatabaseError; the in-process tree never fails, so none is made.
package e.i.b.n;

public class b {
}
