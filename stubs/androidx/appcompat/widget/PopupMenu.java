// Stand-in for AndroidX PopupMenu: a platform android.widget.PopupMenu at the anchor view.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public class PopupMenu {
    public final Context context;
    public final View anchor;
    public final android.widget.PopupMenu popup;
    public OnMenuItemClickListener listener;

    public PopupMenu(Context context, View anchor) {
        this.context = context;
        this.anchor = anchor;
        popup = new android.widget.PopupMenu(context, anchor);
        popup.setOnMenuItemClickListener(item -> listener != null && listener.onMenuItemClick(item));
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    public Menu getMenu() {
        return popup.getMenu();
    }

    /**
     * This stub returns a platform MenuInflater, while the AndroidX class returns its own support
     * inflater.
     */
    public MenuInflater getMenuInflater() {
        return new MenuInflater(context);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    // Shows the menu; there must be an anchor to show it at.
    public void show() {
        if (anchor == null) throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        popup.show();
    }
}
