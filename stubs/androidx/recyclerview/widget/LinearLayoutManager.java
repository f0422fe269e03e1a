// Stand-in for AndroidX LinearLayoutManager: items in one row or column (orientation 0 horizontal, 1 vertical).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
        this(RecyclerView.VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation, reverseLayout);
    }

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    // The first item with a part in the visible area, or -1.
    public int findFirstVisibleItemPosition() {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.inView(rv.getChildAt(i))) return i;
        }
        return -1;
    }

    public int findLastVisibleItemPosition() {
        for (int i = rv.getChildCount() - 1; i >= 0; i--) {
            if (rv.inView(rv.getChildAt(i))) return i;
        }
        return -1;
    }
}
