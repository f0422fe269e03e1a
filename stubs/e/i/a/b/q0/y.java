// Stand-in for ExoPlayer's TrackGroupArray (an event type).
package e.i.a.b.q0;

public class y {
}
