/*
 * Shows splash ads from the inherited queue one at a time and reports the outcome to an
 * AdCallback. showAd stores the activity and callback, then loadNextAd starts loading the first
 * ad, and each ad reports back through the listener methods below. A failed load moves on to the
 * next ad. An empty queue ends in onAdDismissed. A click sets userClicked, so dismissal is then
 * reported by dismissAfterClick rather than onAdDismissed.
 */
package com.cyrilin.core.widget.MyAF;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import xxx.AdLayout;
import xxx.AdLog;
import xxx.OpenAd;
import xxx.R;
import xxx.SplashAd;

/**
 * 开屏广告布局
 */

public class MyOpenLayout extends AdLayout<OpenAd> implements OpenAd.Listener {
    public Activity activity;
    public AdCallback listener;
    public ViewGroup adContainer;
    public TextView skipText;
    public View skipLayout;
    public boolean userClicked = false;
    /**
     * Runs on the main looper, so a message whose what is 467 triggers onLoadFail on the UI
     * thread; this handler is passed to each SplashAd in createAd.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 467)
                onLoadFail();
        }
    };

    public MyOpenLayout(Context context) {
        this(context, null);
    }

    public MyOpenLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyOpenLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void initView() {
        // Attaches to this layout itself, so the findViewById calls below find the inflated
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_my_open, this, true);
        adContainer = findViewById(R.id.Layout_Open_Layout_Ad);
        skipLayout = findViewById(R.id.Layout_Open_Layout_Layout_Skip);
        skipText = findViewById(R.id.Layout_Open_Layout_Txt_Skip);
        // Stays hidden at runtime until showAd makes it visible; the editor preview still shows
        // it.
        if (!isInEditMode())
            setVisibility(GONE);
    }

    @Override
    public OpenAd createAd(String positionId) {
        // Each ad gets the shared handler and this layout as its listener, so its callbacks land
        // in the methods below.
        return new SplashAd(3000, adContainer, skipLayout, handler, activity, this);
    }

    @Override
    public void onAdDismissed() {
        if (currentAd != null) AdLog.log(tag + "-onAdDismissed-" + currentAd.type);
        // After a click, dismissAfterClick reports the dismissal instead, so onDismiss is not sent
        // twice.
        if (listener != null && !userClicked) listener.onDismiss();
    }

    @Override
    public void onLoadSuccess() {
        AdLog.log(tag + "-onLoadSuccess-" + currentAd.type);
        Map<String, String> map = new HashMap<String, String>();
        map.put("Type", currentAd.type);
        map.put("Status", "LoadSuccess");
        MobclickAgent.onEvent(activity, "AdOpen", map);
        listener.onShow();
        skipText.setVisibility(VISIBLE);
    }

    @Override
    public void onUserClick(boolean enable) {
        AdLog.log(tag + "-onUserClick-" + currentAd.type);
        userClicked = true;
        Map<String, String> map = new HashMap<String, String>();
        map.put("Type", currentAd.type);
        map.put("Status", "UserClick");
        MobclickAgent.onEvent(activity, "AdOpen", map);
        // Dismiss shortly after the click on the UI thread
        if (enable)
            new Thread(() -> {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                post(() -> dismissAfterClick());
            }).start();
    }

    @Override
    public void onTime(long allTime) {
        AdLog.log(tag + "-onTime-" + currentAd.type);
        // Whole seconds plus one, e.g. 2500 ms gives 2 + 1 = 3 and shows "点击跳过 3"; 9500 ms gives
        // 10 and leaves the text unchanged.
        int seconds = (int) (allTime / 1000) + 1;
        if (seconds >= 0 && seconds < 10) skipText.setText(String.format("点击跳过 %d", seconds));
    }

    @Override
    public void onLoadFail() {
        AdLog.log(tag + "-onLoadFail-" + currentAd.type);
        // Read before loadNextAd because that call replaces currentAd, and the event must name the
        // ad that failed.
        String failedType = currentAd.type;
        loadNextAd();
        Map<String, String> map = new HashMap<String, String>();
        map.put("Type", failedType);
        map.put("Status", "LoadFail");
        MobclickAgent.onEvent(activity, "AdOpen", map);
    }

    public void showAd(int timeOut, Activity act, AdCallback callback) {
        // Set first because the load callbacks use activity for events and listener for onShow and
        // onDismiss.
        this.activity = act;
        this.listener = callback;
        if (!initAds(timeOut)) {
            // When initAds returns false, nothing is loaded and the caller is told at once through
            // onAdDismissed.
            onAdDismissed();
        } else {
            setVisibility(VISIBLE);
            adContainer.setVisibility(VISIBLE);
            loadNextAd();
        }
    }

    // Takes the next ad from the queue and loads it; dismisses when none is left
    private void loadNextAd() {
        if (adQueue != null && adQueue.size() > 0) {
            currentAd = adQueue.remove(0);
            // Null entries are skipped by recursing; each call removes one entry, so the recursion
            // ends.
            if (currentAd == null) loadNextAd();
            else currentAd.load();
        } else onAdDismissed();
    }

    public void dismissAfterClick() {
        if (userClicked) listener.onDismiss();
    }

    public interface AdCallback {

        void onShow();

        void onDismiss();

    }

}
