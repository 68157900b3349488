/*
 * A RelativeLayout that fills itself from layout_radar and starts three endless animations on the
 * inflated children: a pulsing background, a rotating light and a blinking tip. Every constructor
 * ends in setupAnimations, so the view animates whether it is created in code or inflated from
 * XML.
 */
package com.telnelix.phonebak.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import com.telnelix.phonebak.R;

public class RadarView extends RelativeLayout {

	public RadarView(Context context) {
		super(context);
		setupAnimations();
	}

	public RadarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupAnimations();
	}

	public RadarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupAnimations();
	}

	private void setupAnimations() {
		// attachToRoot is true, so the children are added under this view; this has to happen
		// before the findViewById calls below, which otherwise would return null.
		LayoutInflater.from(getContext()).inflate(R.layout.layout_radar, this, true);
		// With REVERSE repeat the alpha runs 0.8 to 0.3 and back, one full pulse every 2000 ms.
		AlphaAnimation fadeAnimation = new AlphaAnimation(0.8f, 0.3f);
		fadeAnimation.setDuration(1000);
		fadeAnimation.setRepeatCount(Animation.INFINITE);
		fadeAnimation.setRepeatMode(Animation.REVERSE);
		fadeAnimation.setInterpolator(new LinearInterpolator());
		findViewById(R.id.Layout_Radar_Bg).startAnimation(fadeAnimation);

		// Pivoting at 0.5 of its own size spins it about the centre, making one counterclockwise
		// turn every 2000 ms.
		RotateAnimation rotateAnimation = new RotateAnimation(0.0F, -360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		rotateAnimation.setDuration(2000);
		rotateAnimation.setFillEnabled(true);
		// Fill-after keeps the view at the rotation it last reached rather than snapping back to
		// its starting angle.
		rotateAnimation.setFillAfter(true);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		findViewById(R.id.Layout_Radar_Light).startAnimation(rotateAnimation);

		// The tip starts faint while the background starts bright, and both share a 1000 ms leg,
		// so the tip brightens as the background fades.
		AlphaAnimation tipAnimation = new AlphaAnimation(0.3f, 1f);
		tipAnimation.setDuration(1000);
		tipAnimation.setRepeatCount(Animation.INFINITE);
		tipAnimation.setRepeatMode(Animation.REVERSE);
		tipAnimation.setInterpolator(new LinearInterpolator());
		findViewById(R.id.Layout_Radar_Tip).startAnimation(tipAnimation);
	}
}
