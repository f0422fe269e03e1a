// Stand-in for MeowBottomNavigation: a bottom bar of icon items, one marked selected; taps go to the click listener.
package com.etebarian.meowbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MeowBottomNavigation extends LinearLayout {
    public final List<a> models = new ArrayList<>();
    public int selectedId = -1;
    public Function1<a, Unit> onClickMenuListener;

    public MeowBottomNavigation(Context context) {
        super(context);
    }

    public MeowBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // add: an icon view per item
    public void b(a model) {
        models.add(model);
        ImageView item = new ImageView(getContext());
        item.setImageResource(model.icon);
        item.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        item.setTag(model);
        item.setOnClickListener(v -> {
            d(model.b, true);
            if (onClickMenuListener != null) onClickMenuListener.invoke(model);
        });
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        d(selectedId, false);
    }

    // show: marks the item with this id selected
    public void d(int id, boolean animate) {
        selectedId = id;
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            boolean selected = ((a) item.getTag()).b == id;
            item.setSelected(selected);
            // Selection shows only as full versus half opacity, with no animation. The library
            // raises the selected icon in a curved bar and animates the move.
            item.setAlpha(selected ? 1f : 0.5f);
        }
    }

    public void setOnClickMenuListener(Function1<a, Unit> listener) {
        onClickMenuListener = listener;
    }

    // Model: b is the id
    public static class a {
        public final int b;
        public final int icon;

        public a(int id, int icon) {
            this.b = id;
            this.icon = icon;
        }
    }
}
