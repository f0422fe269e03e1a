// Stand-in for FirebaseUI's R.id: the Twitter button's id.
package e.h.a.a;

public final class o {

    public static final int fui_idp_button_twitter = 0x7f0c0001;
}
