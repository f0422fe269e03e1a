// Stand-in for Facebook's Profile: c(profile) sets the current one.
package e.g;

public class a0 {

    public static a0 current;

    public static void c(a0 profile) {
        current = profile;
    }
}
