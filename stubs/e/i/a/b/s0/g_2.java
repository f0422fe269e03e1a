// Stand-in for ExoPlayer's TrackSelectionArray (an event type).
package e.i.a.b.s0;

public class g_2 {
}
