package com.cyrilin.core.widget.MyAF.O;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The splash ad's place on the start page (compare MyAF/MyOpenLayout). No ad network is part of
 * this build, so there is never an ad: showAd tells the caller to dismiss at once and the view
 * stays hidden.
 */
public class MyOpenView extends FrameLayout {
    public Activity activity;
    public AdCallback listener;

    public MyOpenView(Context context) {
        this(context, null);
    }

    public MyOpenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyOpenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode())
            setVisibility(GONE);
    }

    public void showAd(int timeOut, Activity act, AdCallback callback) {
        this.activity = act;
        this.listener = callback;
        // No ad to show: dismissed at once.
        listener.onDismiss();
    }

    public interface AdCallback {

        void onShow();

        void onDismiss();

    }
}
