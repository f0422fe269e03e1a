package app.feed;

import android.widget.EditText;

import com.bralafen.lnc.model.MediaObject;

/**
 * Prefills the edit box with the stored description. The holder argument is accepted but not kept,
 * and errors or a missing post leave the box unchanged.
 */
public class PostDescriptionListener implements e.i.b.n.t {
    public final EditText descriptionView;

    public PostDescriptionListener(@SuppressWarnings("unused") MediaViewHolder holder, EditText descriptionView) {
        
        this.descriptionView = descriptionView;
    }

    @Override
    public void b(e.i.b.n.a snapshot) {
        MediaObject post = e.i.b.n.x.y0.p.a.b(snapshot.a_5.c.getValue(), MediaObject.class);
        if (post != null) {
            descriptionView.setText(post.getDescription());
        }
    }

    @Override
    public void a(e.i.b.n.b error) {

    }
}
