// Stand-in for Play services' OnFailureListener.
package e.i.a.d.k;

public interface d_2 {

    void c(Exception e);
}
