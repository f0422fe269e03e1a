// Stand-in for Firebase's user info: c uid, e_4 name, h email, and the photo URL.
package e.i.b.k.k0;

public class f0 {

    public final String c;
    public final String e_4;
    public final String h;
    public final String photoUrl;

    public f0(String uid, String name, String email, String photoUrl) {
        this.c = uid;
        this.e_4 = name;
        this.h = email;
        this.photoUrl = photoUrl;
    }
}
