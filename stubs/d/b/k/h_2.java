// Stand-in for AndroidX AppCompatActivity (short name); the behaviour is in AppCompatActivity.
package d.b.k;

import androidx.appcompat.app.AppCompatActivity;

public class h_2 extends AppCompatActivity {
}
