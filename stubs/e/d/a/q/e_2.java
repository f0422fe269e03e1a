// Stand-in for Glide's RequestOptions under its short name (default options; none are used).
package e.d.a.q;

public class e_2 {
}
