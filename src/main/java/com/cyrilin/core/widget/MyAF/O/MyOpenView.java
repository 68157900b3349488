/*
 * Subclass of MyOpenLayout that adds nothing. Its three constructors pass straight to the
 * parent's, so it can be built from code or inflated from a layout, with or without a default
 * style.
 */
package com.cyrilin.core.widget.MyAF.O;

import android.content.Context;
import android.util.AttributeSet;

import com.cyrilin.core.widget.MyAF.MyOpenLayout;

/**
 * The splash ad's place on the start page: MyOpenLayout under the name the start page's layout
 * uses. showAd dismisses at once when the ad SDK has no ad.
 */
public class MyOpenView extends MyOpenLayout {
    public MyOpenView(Context context) {
        super(context);
    }

    public MyOpenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyOpenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
