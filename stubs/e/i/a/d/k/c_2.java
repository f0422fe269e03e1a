// Stand-in for Play services' OnCompleteListener.
package e.i.a.d.k;

public interface c_2<T> {

    void a(h_2<T> task);
}
