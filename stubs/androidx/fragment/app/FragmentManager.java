// Stand-in for AndroidX FragmentManager: shows fragments in the activity's containers and keeps a back stack.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FragmentManager {
    public final d.m.a.e_2 host;
    public final List<Fragment> added = new ArrayList<>();
    public final List<FragmentTransaction> stack = new ArrayList<>();
    public final Handler main = new Handler(Looper.getMainLooper());

    public FragmentManager(d.m.a.e_2 host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new d.m.a.a((d.m.a.k_2) this);
    }

    // findFragmentByTag: the added fragments first, then those kept by the back stack
    public Fragment b(String tag) {
        for (Fragment f : all()) {
            if (tag != null && tag.equals(f.mTag)) return f;
        }
        return null;
    }

    public int getBackStackEntryCount() {
        return stack.size();
    }

    // Reverts the last stacked transaction on the main thread's next turn.
    public void popBackStack() {
        main.post(() -> {
            if (!stack.isEmpty()) undo(stack.remove(stack.size() - 1));
        });
    }

    /**
     * Only the single replace that a transaction holds here is run. AndroidX transactions carry a
     * list of operations, such as add, remove, show and hide, and move each fragment through its
     * lifecycle states, not only its view.
     */
    public void execute(FragmentTransaction t) {
        ViewGroup container = host.findViewById(t.containerId);
        for (Fragment f : new ArrayList<>(added)) {
            if (f.mContainerId == t.containerId && f != t.fragment) {
                remove(f, container);
                t.removed.add(f);
            }
        }
        if (!t.addToBackStack) {
            for (Fragment f : t.removed) {
                if (!stacked(f)) f.N();
            }
        }
        if (!added.contains(t.fragment)) {
            add(t.fragment, t.containerId, t.tag, container);
            t.added = true;
        }
        if (t.addToBackStack) stack.add(t);
    }

    public void undo(FragmentTransaction t) {
        ViewGroup container = host.findViewById(t.containerId);
        if (t.added) {
            remove(t.fragment, container);
            if (!stacked(t.fragment)) t.fragment.N();
        }
        for (Fragment f : t.removed) add(f, t.containerId, f.mTag, container);
    }

    public void add(Fragment f, int containerId, String tag, ViewGroup container) {
        f.mHost = host;
        f.mContainerId = containerId;
        f.mTag = tag;
        f.mAdded = true;
        added.add(f);
        f.mView = f.M(host.getLayoutInflater(), container, null);
        if (f.mView != null) container.addView(f.mView);
    }

    public void remove(Fragment f, ViewGroup container) {
        f.X();
        container.removeView(f.mView);
        f.onDestroyView();
        f.mView = null;
        f.mAdded = false;
        added.remove(f);
    }

    public boolean stacked(Fragment f) {
        for (FragmentTransaction t : stack) {
            if (t.fragment == f || t.removed.contains(f)) return true;
        }
        return false;
    }

    public Set<Fragment> all() {
        Set<Fragment> all = new LinkedHashSet<>(added);
        for (FragmentTransaction t : stack) {
            all.addAll(t.removed);
            all.add(t.fragment);
        }
        return all;
    }

    // The activity is paused: so are its shown fragments.
    public void pause() {
        for (Fragment f : added) f.X();
    }

    // The activity is destroyed: so are all its fragments.
    public void destroy() {
        for (Fragment f : added) f.onDestroyView();
        for (Fragment f : all()) f.N();
    }
}
