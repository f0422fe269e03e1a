// Stand-in for Facebook's AccessToken: f(token) sets the current one.
package e.g;

public class a {

    public static a current;

    public static void f(a token) {
        current = token;
    }
}
