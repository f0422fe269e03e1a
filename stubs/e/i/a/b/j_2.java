// Stand-in for ExoPlayer's ExoPlaybackException.
package e.i.a.b;

public class j_2 extends Exception {
}
