// Stand-in for Play services' Continuation: makes the next task's result from a done task.
package e.i.a.d.k;

public interface a<T, R> {

    R a(h_2<T> task) throws Exception;
}
