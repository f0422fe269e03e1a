// Stand-in for AndroidX FragmentTransaction: one replace in a container, optionally on the back stack.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentTransaction {
    public final FragmentManager manager;
    public int containerId;
    public Fragment fragment;
    public String tag;
    public boolean addToBackStack;
    public String name;
    // Filled when the transaction runs, so popping it can undo it.
    public final List<Fragment> removed = new ArrayList<>();
    public boolean added;

    public FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    // replace
    public FragmentTransaction i(int containerId, Fragment fragment, String tag) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.tag = tag;
        return this;
    }

    // addToBackStack
    public FragmentTransaction c(String name) {
        this.name = name;
        addToBackStack = true;
        return this;
    }

    // commit: runs on the main thread's next turn
    public void d() {
        manager.main.post(() -> manager.execute(this));
    }
}
