/*
 * Builds a radar-style widget by inflating its layout into itself and starting three endless
 * animations as soon as it is constructed. The background fades between 0.8 and 0.3 opacity. A
 * light layer spins around its own center. A tip pulses between 0.3 and full opacity. Every
 * constructor calls startAnimations, so the inflated layout must contain all three referenced ids.
 */
package com.telnelix.phonebak.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import com.telnelix.phonebak.R;

public class RadarView extends RelativeLayout{
    public RadarView(Context context) {
        super(context);
        startAnimations();
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startAnimations();
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        startAnimations();
    }

    private void startAnimations() {
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_radar, this, true);

        AlphaAnimation alpha = new AlphaAnimation(0.8f, 0.3f);
        alpha.setDuration(1000);
        alpha.setRepeatCount(Animation.INFINITE);
        // REVERSE runs every other 1000 ms cycle backwards, so one full fade out and back takes
        // 2000 ms.
        alpha.setRepeatMode(Animation.REVERSE);
        alpha.setInterpolator(new LinearInterpolator());
        findViewById(R.id.Layout_Radar_Bg).startAnimation(alpha);

        // Turning to -360 degrees spins counterclockwise, and the 0.5/0.5 self-relative pivot
        // keeps the turn centered on the light view itself, one full turn every 2000 ms.
        RotateAnimation animation =new RotateAnimation(0f,   -360f,Animation.RELATIVE_TO_SELF,   0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        animation.setDuration(2000);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        findViewById(R.id.Layout_Radar_Light).startAnimation(animation);

        AlphaAnimation tipAnimation = new AlphaAnimation(0.3f, 1f);
        tipAnimation.setDuration(1000);
        tipAnimation.setRepeatCount(Animation.INFINITE);
        tipAnimation.setRepeatMode(Animation.REVERSE);
        tipAnimation.setInterpolator(new LinearInterpolator());
        findViewById(R.id.Layout_Radar_Tip).startAnimation(tipAnimation);
    }
}
