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

	/**
	 * All constructors call this, so animations start on construction, and a missing id in the
	 * layout makes findViewById return null.
	 */
	private void setupAnimations() {
		// Attaching the children here is what lets findViewById below find them.
		LayoutInflater.from(getContext()).inflate(R.layout.layout_radar, this, true);
		AlphaAnimation _AlphaAnimation = new AlphaAnimation(0.8f, 0.3f);
		_AlphaAnimation.setDuration(1000);
		_AlphaAnimation.setRepeatCount(Animation.INFINITE);
		// With REVERSE, one full pulse takes 2000 ms.
		_AlphaAnimation.setRepeatMode(Animation.REVERSE);
		_AlphaAnimation.setInterpolator(new LinearInterpolator());
		findViewById(R.id.Layout_Radar_Bg).startAnimation(_AlphaAnimation);

		// Pivot type 1 is RELATIVE_TO_SELF, so 0.5 spins about the centre, making one
		// counterclockwise turn every 2000 ms.
		RotateAnimation _RotateAnimation = new RotateAnimation(0.0F, -360.0F, 1, 0.5F, 1, 0.5F);
		_RotateAnimation.setDuration(2000);
		_RotateAnimation.setFillEnabled(true);
		_RotateAnimation.setFillAfter(true);
		_RotateAnimation.setRepeatCount(-1);
		_RotateAnimation.setInterpolator(new LinearInterpolator());
		findViewById(R.id.Layout_Radar_Light).startAnimation(_RotateAnimation);

		AlphaAnimation _AlphaAnimation2 = new AlphaAnimation(0.3f, 1f);
		_AlphaAnimation2.setDuration(1000);
		_AlphaAnimation2.setRepeatCount(-1);
		_AlphaAnimation2.setRepeatMode(Animation.REVERSE);
		_AlphaAnimation2.setInterpolator(new LinearInterpolator());
		findViewById(R.id.Layout_Radar_Tip).startAnimation(_AlphaAnimation2);
	}
}
