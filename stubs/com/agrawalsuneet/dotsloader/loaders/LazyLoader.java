// Stand-in for the dots loader LazyLoader: a platform (indeterminate) ProgressBar.
package com.agrawalsuneet.dotsloader.loaders;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LazyLoader extends ProgressBar {
    public LazyLoader(Context context) {
        super(context);
    }

    public LazyLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
