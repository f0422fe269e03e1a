// Stand-in for Firebase's FirebaseUser, short name: B() the photo Uri.
package e.i.b.k;

import android.net.Uri;

import com.google.firebase.auth.FirebaseUser;

public abstract class s extends FirebaseUser {

    public abstract Uri B();
}
