// Stand-in for Play services' Task; e0 is its one implementation.
package e.i.a.d.k;

public abstract class h_2<T> {

    /** Done without an error. */
    public abstract boolean m();

    /** A task with the continuation's result, run once this one is done. */
    public abstract <R> h_2<R> e(a<T, R> continuation);
}
