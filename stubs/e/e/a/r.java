// Stand-in for the video cache's precondition helper: a(obj) checks an argument is not null.
package e.e.a;

public class r {
    public static <T> T a(T obj) {
        if (obj == null) throw new NullPointerException();
        return obj;
    }
}
