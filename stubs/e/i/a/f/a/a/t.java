// Stand-in for Play in-app updates' component holder: the one shared update component.
package e.i.a.f.a.a;

public class t {
    public static u a;
}
