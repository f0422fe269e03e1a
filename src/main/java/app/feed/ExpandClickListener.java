/*
 * Toggles a card's expandable section open and closed on each click. The section's current
 * visibility is the only state, so there is no separate flag that could get out of step with what
 * is shown.
 */
package app.feed;

import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;

import com.bralafen.lnc.R;

public class ExpandClickListener implements View.OnClickListener {

    public final MediaViewHolder holder;

    public ExpandClickListener(MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.expandableView.getVisibility() == View.GONE) {
            // beginDelayedTransition must run before the visibility change so that AutoTransition
            // can capture the card's layout before and after and animate the move.
            TransitionManager.beginDelayedTransition(holder.cardView, new AutoTransition());
            holder.expandableView.setVisibility(View.VISIBLE);
            holder.arrowButton.setBackgroundResource(R.drawable.ic_more);
        } else {
            TransitionManager.beginDelayedTransition(holder.cardView, new AutoTransition());
            holder.expandableView.setVisibility(View.GONE);
            holder.arrowButton.setBackgroundResource(R.drawable.ic_more_up);
        }
    }
}
