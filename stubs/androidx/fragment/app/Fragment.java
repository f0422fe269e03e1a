// Stand-in for AndroidX Fragment: a piece of a screen whose view the fragment manager puts in a container.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    // Set by N(), X() and onDestroyView(): the subclass called its super method.
    public boolean F;
    // The arguments.
    public Bundle h;
    public d.m.a.e_2 mHost;
    public View mView;
    public boolean mAdded;
    public int mContainerId;
    public String mTag;

    // The manager calls M to create the view; by default it is onCreateView.
    public View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    // The view is taken out of its container.
    public void onDestroyView() {
        F = true;
    }

    // onDestroy
    public void N() {
        F = true;
    }

    // onPause
    public void X() {
        F = true;
    }

    public Context q() {
        return mHost;
    }

    public d.m.a.e_2 k() {
        return mHost;
    }

    // isAdded
    public boolean E() {
        return mAdded;
    }

    // isVisible: added and its view is in a window and shown
    public boolean H() {
        return mAdded && mView != null && mView.getWindowToken() != null && mView.getVisibility() == View.VISIBLE;
    }

    public void j0(Bundle args) {
        h = args;
    }

    public View getView() {
        return mView;
    }

    public void startActivity(Intent intent) {
        mHost.startActivity(intent);
    }
}
