// Stand-in for Firebase's FirebaseDatabase, short name: the same database, references typed f_2.
package e.i.b.n;

import com.google.firebase.database.FirebaseDatabase;

public class i_2 extends FirebaseDatabase {

    public static i_2 b() {
        return (i_2) FirebaseDatabase.b();
    }

    @Override
    public f_2 c() {
        return (f_2) super.c();
    }

    @Override
    public f_2 d(String path) {
        return (f_2) super.d(path);
    }
}
