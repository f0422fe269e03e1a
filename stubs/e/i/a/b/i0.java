// Stand-in for ExoPlayer's Timeline (an event type).
package e.i.a.b;

public class i0 {
}
