// Stand-in for AndroidX FragmentManager (its concrete class); the behaviour is in FragmentManager.
package d.m.a;

import androidx.fragment.app.FragmentManager;

public class k_2 extends FragmentManager {
    public k_2(e_2 host) {
        super(host);
    }
}
