// Stand-in for AndroidX FragmentTransaction (short name); the behaviour is in FragmentTransaction.
package d.m.a;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class r extends FragmentTransaction {
    public r(FragmentManager manager) {
        super(manager);
    }
}
