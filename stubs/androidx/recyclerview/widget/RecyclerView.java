// Stand-in for AndroidX RecyclerView (list view): every item gets a view, laid out by the layout manager and scrolled by an offset.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    public g_2 adapter;
    public LayoutManager layout;
    public ItemAnimator itemAnimator;
    public boolean hasFixedSize;
    // How far the content is scrolled along the layout's axis.
    public int offset;
    public int pendingPosition = -1;
    public final List<t> scrollListeners = new ArrayList<>();
    public final List<q> attachListeners = new ArrayList<>();
    // Item views now in the visible area.
    public final Set<View> shown = new LinkedHashSet<>();
    // The holders of the item views, and those dropped at a rebuild, kept to be bound again.
    public final List<d0> holders = new ArrayList<>();
    public final List<d0> pool = new ArrayList<>();
    public float lastX, lastY;
    public boolean dragging;
    public boolean stale;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // Stored only, since nothing here reads it. AndroidX uses it to avoid remeasuring the list
        // when the adapter's contents change.
        this.hasFixedSize = hasFixedSize;
    }

    public void setItemAnimator(ItemAnimator animator) {
        // Stored only, so item changes never animate here. AndroidX runs the item animator when
        // items are added, removed, moved or changed.
        itemAnimator = animator;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        layout = layoutManager;
        layoutManager.rv = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void setAdapter(g_2 adapter) {
        if (this.adapter != null) this.adapter.a.views.remove(this);
        recycle();
        pool.clear();
        this.adapter = adapter;
        if (adapter != null) adapter.a.views.add(this);
        offset = 0;
        rebuild();
    }

    public g_2 getAdapter() {
        return adapter;
    }

    public void addOnScrollListener(t listener) {
        scrollListeners.add(listener);
    }

    public void addOnChildAttachStateChangeListener(q listener) {
        attachListeners.add(listener);
    }

    // Drops all item views; one per item is made and bound again at the next measure, as a list
    // only binds while it is laid out.
    public void rebuild() {
        for (View v : shown) {
            for (q l : attachListeners) l.b(v);
        }
        shown.clear();
        removeAllViews();
        recycle();
        stale = true;
        requestLayout();
    }

    // The adapter hears that each holder is recycled; the last one dropped is bound first.
    public void recycle() {
        for (d0 holder : holders) {
            adapter.onViewRecycled(holder);
            pool.add(holder);
        }
        holders.clear();
    }

    public void bindAll() {
        stale = false;
        if (adapter == null) return;
        // Every item gets a bound view and keeps it, whether visible or not. AndroidX binds only
        // the items near the visible area and reuses their views as the list scrolls.
        for (int i = 0, n = adapter.a(); i < n; i++) {
            // The view type is always 0 here. AndroidX passes the adapter's item view type for the
            // position and keeps a separate pool for each type.
            d0 holder = pool.isEmpty() ? adapter.d(this, 0) : pool.remove(pool.size() - 1);
            holders.add(holder);
            adapter.c(holder, i);
            LayoutParams lp = holder.itemView.getLayoutParams();
            addViewInLayout(holder.itemView, -1, checkLayoutParams(lp) ? lp
                    : lp == null ? generateDefaultLayoutParams() : generateLayoutParams(lp), true);
        }
    }

    // Brings the item to the start of the visible area at the next layout.
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    // Moves the content along the axis (clamped to it) and tells the scroll listeners.
    @Override
    public void scrollBy(int x, int y) {
        if (layout == null) return;
        boolean vertical = layout.orientation == VERTICAL;
        int to = Math.max(0, Math.min(maxOffset(), offset + (vertical ? y : x)));
        int delta = to - offset;
        offset = to;
        for (int i = 0; i < getChildCount(); i++) {
            if (vertical) getChildAt(i).offsetTopAndBottom(-delta);
            else getChildAt(i).offsetLeftAndRight(-delta);
        }
        updateShown();
        for (t l : new ArrayList<>(scrollListeners)) l.b(this, vertical ? 0 : delta, vertical ? delta : 0);
    }

    // Scrolls at once; the list then is at rest.
    public void smoothScrollBy(int dx, int dy) {
        // AndroidX animates the move over time and reports the settling state before idle. Here
        // listeners hear only idle.
        scrollBy(dx, dy);
        for (t l : new ArrayList<>(scrollListeners)) l.a(this, SCROLL_STATE_IDLE);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return layout != null && layout.orientation == VERTICAL && (direction < 0 ? offset > 0 : offset < maxOffset());
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return layout != null && layout.orientation == HORIZONTAL && (direction < 0 ? offset > 0 : offset < maxOffset());
    }

    public int maxOffset() {
        boolean vertical = layout.orientation == VERTICAL;
        int padding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        return Math.max(0, layout.length + padding - (vertical ? getHeight() : getWidth()));
    }

    public boolean inView(View child) {
        return child.getRight() > 0 && child.getLeft() < getWidth() && child.getBottom() > 0 && child.getTop() < getHeight();
    }

    // Tells the attach listeners which item views entered or left the visible area.
    public void updateShown() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean in = inView(child);
            // AndroidX fires these listeners when a child is attached to or detached from the
            // list, not as it enters or leaves the visible area.
            if (in && shown.add(child)) {
                for (q l : new ArrayList<>(attachListeners)) l.a(child);
            } else if (!in && shown.remove(child)) {
                for (q l : new ArrayList<>(attachListeners)) l.b(child);
            }
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (stale) bindAll();
        if (layout == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        layout.measure(widthSpec, heightSpec);
        boolean vertical = layout.orientation == VERTICAL;
        int length = layout.length + (vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight());
        int across = layout.across * layout.spans + (vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(vertical ? across : length, widthSpec), resolveSize(vertical ? length : across, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout == null) return;
        if (pendingPosition >= 0 && pendingPosition < layout.starts.length) offset = layout.starts[pendingPosition];
        pendingPosition = -1;
        offset = Math.max(0, Math.min(maxOffset(), offset));
        layout.layout();
        updateShown();
    }

    // Dragging a finger scrolls the list.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return drag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        drag(event);
        return true;
    }

    public boolean drag(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (lastX - event.getX()), dy = (int) (lastY - event.getY());
                if (!dragging && layout != null
                        && Math.abs(layout.orientation == VERTICAL ? dy : dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    for (t l : new ArrayList<>(scrollListeners)) l.a(this, SCROLL_STATE_DRAGGING);
                }
                if (!dragging) return false;
                scrollBy(dx, dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger stops the list at once here. AndroidX may fling it with the
                // finger's velocity and report the settling state first.
                if (dragging) {
                    for (t l : new ArrayList<>(scrollListeners)) l.a(this, SCROLL_STATE_IDLE);
                }
                dragging = false;
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return dragging;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // Adapter, short names.
    public abstract static class g_2<VH extends d0> {
        // Its b() makes the lists showing this adapter re-bind all items.
        public final AdapterDataObservable a = new AdapterDataObservable();

        // onCreateViewHolder
        public abstract VH d(ViewGroup parent, int viewType);

        // onBindViewHolder
        public abstract void c(VH holder, int position);

        // getItemCount
        public abstract int a();

        // The holder's item view is no longer shown; it may be bound again later.
        public void onViewRecycled(VH holder) {
        }

        public void notifyDataSetChanged() {
            a.b();
        }
    }

    // Adapter, readable names.
    public abstract static class Adapter<VH extends ViewHolder> extends g_2<VH> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        @Override
        public VH d(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        @Override
        public void c(VH holder, int position) {
            onBindViewHolder(holder, position);
        }

        @Override
        public int a() {
            return getItemCount();
        }
    }

    public static class AdapterDataObservable {
        public final List<RecyclerView> views = new ArrayList<>();

        // notifyChanged
        public void b() {
            for (RecyclerView view : new ArrayList<>(views)) view.rebuild();
        }
    }

    // ViewHolder, short name: a_5 and itemView are both the item view.
    public static class d0 {
        public final View itemView;
        public final View a_5;

        public d0(View itemView) {
            this.itemView = itemView;
            this.a_5 = itemView;
        }
    }

    public static class ViewHolder extends d0 {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    // OnScrollListener: a state change, b scrolled by dx, dy.
    public abstract static class t {
        public void a(RecyclerView recyclerView, int newState) {
        }

        public void b(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    // OnChildAttachStateChangeListener: a item view came into view, b it left.
    public interface q {
        void a(View view);

        void b(View view);
    }

    public abstract static class ItemAnimator {
    }

    // Places the items one after another along the orientation's axis, `spans` to a line.
    public abstract static class LayoutManager {
        public RecyclerView rv;
        public int orientation = VERTICAL;
        public int spans = 1;
        // Where each item starts along the axis, the content's length, and the widest item across.
        public int[] starts = new int[0];
        public int length;
        public int across;

        public View findViewByPosition(int position) {
            // Every item has a child here, so any position in range yields a view, even
            // off-screen. AndroidX returns null for an item without an attached view.
            return rv != null && position >= 0 && position < rv.getChildCount() ? rv.getChildAt(position) : null;
        }

        public void measure(int widthSpec, int heightSpec) {
            boolean vertical = orientation == VERTICAL;
            int acrossSpec = vertical ? widthSpec : heightSpec, axisSpec = vertical ? heightSpec : widthSpec;
            int acrossPad = vertical ? rv.getPaddingLeft() + rv.getPaddingRight() : rv.getPaddingTop() + rv.getPaddingBottom();
            int axisPad = vertical ? rv.getPaddingTop() + rv.getPaddingBottom() : rv.getPaddingLeft() + rv.getPaddingRight();
            int cell = MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(acrossSpec) - acrossPad) / spans, MeasureSpec.getMode(acrossSpec));
            int n = rv.getChildCount(), line = 0;
            starts = new int[n];
            length = 0;
            across = 0;
            for (int i = 0; i < n; i++) {
                View child = rv.getChildAt(i);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int acrossMargin = vertical ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
                int axisMargin = vertical ? lp.topMargin + lp.bottomMargin : lp.leftMargin + lp.rightMargin;
                int acrossChild = getChildMeasureSpec(cell, acrossMargin, vertical ? lp.width : lp.height);
                int size = vertical ? lp.height : lp.width;
                int axisChild = size >= 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
                        : size == LayoutParams.MATCH_PARENT && MeasureSpec.getMode(axisSpec) != MeasureSpec.UNSPECIFIED
                        ? MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(axisSpec) - axisPad - axisMargin), MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                if (vertical) child.measure(acrossChild, axisChild);
                else child.measure(axisChild, acrossChild);
                if (i % spans == 0) {
                    length += line;
                    line = 0;
                }
                starts[i] = length;
                line = Math.max(line, (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + axisMargin);
                across = Math.max(across, (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + acrossMargin);
            }
            length += line;
        }

        public void layout() {
            boolean vertical = orientation == VERTICAL;
            int cell = (vertical ? rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight()
                    : rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom()) / spans;
            for (int i = 0; i < Math.min(rv.getChildCount(), starts.length); i++) {
                View child = rv.getChildAt(i);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int x = rv.getPaddingLeft() + lp.leftMargin + (vertical ? (i % spans) * cell : starts[i] - rv.offset);
                int y = rv.getPaddingTop() + lp.topMargin + (vertical ? starts[i] - rv.offset : (i % spans) * cell);
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
        }
    }
}
