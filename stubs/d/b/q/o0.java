// Stand-in for AndroidX PopupMenu: a platform android.widget.PopupMenu at the anchor view.
package d.b.q;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class o0 {
    public final Context a_5;
    public final Menu b;
    public final MenuPopupHelper c;
    // the item click listener
    public o0.b d_5;
    public final PopupMenu popup;

    public o0(Context context, View anchor) {
        a_5 = context;
        popup = new PopupMenu(context, anchor);
        b = popup.getMenu();
        c = new MenuPopupHelper(anchor);
        popup.setOnMenuItemClickListener(item -> d_5 != null && d_5.onMenuItemClick(item));
    }

    public interface b {
        boolean onMenuItemClick(MenuItem item);
    }

    public class MenuPopupHelper {
        public final View anchor;

        public MenuPopupHelper(View anchor) {
            this.anchor = anchor;
        }

        // Shows the menu; false when there is no anchor to show it at.
        public boolean f() {
            if (anchor == null) return false;
            popup.show();
            return true;
        }
    }
}
