// Stand-in for the video cache's header injector (adds no headers).
package e.e.a.t;

public class a {
}
