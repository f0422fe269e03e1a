// Stand-in for Firebase's DatabaseReference, short name: the same location, children typed f_2.
package e.i.b.n;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.List;

public class f_2 extends DatabaseReference {

    public f_2(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    @Override
    public f_2 l(String path) {
        return (f_2) super.l(path);
    }

    @Override
    public f_2 n() {
        return (f_2) super.n();
    }
}
