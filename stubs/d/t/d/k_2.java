// Stand-in for AndroidX DefaultItemAnimator (short name).
package d.t.d;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class k_2 extends DefaultItemAnimator {
}
