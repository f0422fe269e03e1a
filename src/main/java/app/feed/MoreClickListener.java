package app.feed;

import android.content.res.Resources;
import android.view.View;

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
            d.b.q.o0 popup = new d.b.q.o0(holder.rootView.getContext(), v);
            // The listener is set before the menu is shown, so the first selection already reaches
            // MediaItem.
            popup.d_5 = new MediaItem(holder, media);
            new d.b.p.f_2(popup.a_5).inflate(R.menu.popup_menu, popup.b);
            // Titles are replaced by index with localized strings, so popup_menu must keep at
            // least seven items in this order; a shorter menu makes getItem throw.
            popup.b.getItem(0).setTitle(resources.getString(R.string.spam));
            popup.b.getItem(1).setTitle(resources.getString(R.string.nudity));
            popup.b.getItem(2).setTitle(resources.getString(R.string.hateSpeech));
            popup.b.getItem(3).setTitle(resources.getString(R.string.violence));
            popup.b.getItem(4).setTitle(resources.getString(R.string.bullying));
            popup.b.getItem(5).setTitle(resources.getString(R.string.intelectual));
            popup.b.getItem(6).setTitle(resources.getString(R.string.falseIfo));
            // Show the popup; it needs an anchor view
            if (!popup.c.f()) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
        }
    }
