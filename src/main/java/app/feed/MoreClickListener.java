/*
 * Shows a report menu anchored on the tapped view. It inflates R.menu.popup_menu, sends selections
 * to a MediaItem built from this holder and post, and relabels seven menu entries from the given
 * Resources. A new PopupMenu and MediaItem are created on every click, so nothing is carried over
 * between taps.
 */
package app.feed;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.bralafen.lnc.R;
import com.bralafen.lnc.model.MediaObject;

public class MoreClickListener implements View.OnClickListener {
        public final MediaViewHolder holder;
        public final MediaObject media;
        public final Resources resources;

        public MoreClickListener(MediaViewHolder holder, MediaObject media, Resources resources) {
            this.holder = holder;
            this.media = media;
            this.resources = resources;
        }

        @Override
        public void onClick(View v) {
            // The popup is anchored to v, the clicked view, while its context comes from the row's
            // root view.
            PopupMenu popup = new PopupMenu(holder.rootView.getContext(), v);
            // The listener is set before the menu is shown, so the first selection already reaches
            // MediaItem.
            popup.setOnMenuItemClickListener(new MediaItem(holder, media));
            popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
            // Titles are set by position, 0 to 6. The menu resource therefore needs at least seven
            // items in this order: fewer makes getItem fail, and a different order puts labels on
            // the wrong entries.
            popup.getMenu().getItem(0).setTitle(resources.getString(R.string.spam));
            popup.getMenu().getItem(1).setTitle(resources.getString(R.string.nudity));
            popup.getMenu().getItem(2).setTitle(resources.getString(R.string.hateSpeech));
            popup.getMenu().getItem(3).setTitle(resources.getString(R.string.violence));
            popup.getMenu().getItem(4).setTitle(resources.getString(R.string.bullying));
            popup.getMenu().getItem(5).setTitle(resources.getString(R.string.intelectual));
            popup.getMenu().getItem(6).setTitle(resources.getString(R.string.falseIfo));
            // Show the popup; it needs an anchor view
            popup.show();
        }
    }
