// Stand-in for ExoPlayer's PlaybackParameters (an event type).
package e.i.a.b;

public class y {
}
