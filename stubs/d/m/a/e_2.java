// Stand-in for AndroidX FragmentActivity: an Activity with a fragment manager.
package d.m.a;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class e_2 extends Activity {
    public final k_2 fragments = new k_2(this);

    public FragmentManager A() {
        return fragments;
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    /**
     * Only pause and destroy reach the fragments here; FragmentActivity also forwards create,
     * start, resume and stop.
     */
    @Override
    protected void onPause() {
        super.onPause();
        fragments.pause();
    }

    @Override
    protected void onDestroy() {
        fragments.destroy();
        super.onDestroy();
    }
}
