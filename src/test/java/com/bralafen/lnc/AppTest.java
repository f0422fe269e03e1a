/*
 * Base for the Robolectric tests: before each test it turns night mode off, signs in the account
 * "me" and stores its User record. The static helpers write records in the shape the screens read,
 * read a path back synchronously, and idle the main looper so database callbacks and view updates
 * settle before assertions. start, next and find open an activity, follow the intent it fired, and
 * locate a visible view by its text.
 */
package com.bralafen.lnc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * What the job tests share: a signed-in user "me" with a stored profile, the database, and the
 * device's part of starting activities.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public static final String ME = "me";

    @Before
    public void signIn() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // The profile editor falls back on the account's display name, email and photo URI when
        // User/me is missing.
        FirebaseAuth.getInstance().updateCurrentUser(
                new FirebaseUser(ME, "Asha Patel", "asha.patel@example.com", "android.resource://com.bralafen.lnc/drawable/profile"));
        user(ME, "asha patel", "asha");
    }

    public static DatabaseReference db(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    public static void user(String id, String name, String username) {
        Map<String, Object> user = new HashMap<>();
        user.put("id", id);
        user.put("name", name);
        user.put("username", username);
        user.put("bio", "bio of " + username);
        user.put("image_url", "");
        db("User").child(id).setValue(user);
    }

    public static void post(String id, String userid, String description, long timeStamp) {
        Map<String, Object> post = new HashMap<>();
        post.put("postId", id);
        post.put("userid", userid);
        post.put("description", description);
        post.put("videoUrl", "http://localhost:8089/files/" + id + ".mp4");
        post.put("imageUrl", "");
        post.put("location", "Pune");
        post.put("timeStamp", timeStamp);
        db("Posts").child(id).setValue(post);
    }

    /** How many listeners the database has. */
    public static int listening() {
        return FirebaseDatabase.getInstance().listeners.size();
    }

    /** The plain value stored at the path, read once. */
    public static Object value(String path) {
        // A one-element array lets the anonymous listener pass its result out of the callback.
        final Object[] value = new Object[1];
        db(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The callback runs only once the looper is idled. An empty path or a cancelled read
        // leaves null.
        idle();
        return value[0];
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create through resume and makes the activity visible. The idle lets
        // listeners registered on the way deliver their first data.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Builds the activity this one started last, as the device would. */
    public static Activity next(Activity activity) throws ClassNotFoundException {
        // Each call consumes the intent it returns. With none pending it returns null, and the
        // next line then throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** The visible view showing exactly this text, or null. */
    public static View find(View view, String text) {
        // A hidden or gone view hides its whole subtree. The match is exact and case-sensitive,
        // and the first hit in depth-first child order wins.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
