/*
 * Closing screen after a transfer: it reports the size and duration passed in the Size and Time
 * extras and, on the receiving phone, can lead on to the app manager.
 */
package com.telnelix.phonebak.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import app.resources.EvaluateDialog;

import com.cyrilin.core.CoreApplication;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.activity.newPhone.AppManagerActivity;
import com.telnelix.phonebak.base.BaseActivity;

public class OverActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over);
        TextView textView = findViewById(R.id.Activity_Over_Tip);
        textView.setText(String.format("传输数据%s\n用时%s", getIntent().getStringExtra("Size"), getIntent().getStringExtra("Time")));
        findViewById(R.id.Activity_Over_Btn_OK).setOnClickListener(this::finishActivity);
        // The app manager button appears only on the receiving phone and only when countApkFiles finds
        // at least one app.
        if (getIntent().hasExtra("NewPhone")) {
            int count = AppManagerActivity.countApkFiles(this);
            if (count > 0) {
                findViewById(R.id.Activity_Over_Btn_AppManager).setOnClickListener(this::openAppManager);
                findViewById(R.id.Activity_Over_Btn_AppManager).setVisibility(View.VISIBLE);
                // Scales from 1.0 to 1.2 around the button's center over 300 ms, then reverses,
                // repeating without end so the button pulses.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(300);
                scaleAnimation.setRepeatMode(Animation.REVERSE);
                scaleAnimation.setRepeatCount(Animation.INFINITE);
                scaleAnimation.setInterpolator(new LinearInterpolator());
                findViewById(R.id.Activity_Over_Btn_AppManager).startAnimation(scaleAnimation);
            }
        }
        // The rating dialog is shown over this screen whenever the config asks for it, regardless
        // of the NewPhone branch.
        if (CoreApplication.getConfig().shouldShowEvaluate()) {
            EvaluateDialog dialog = new EvaluateDialog(this);
            dialog.show();
        }
    }

    /**
     * Finishes this screen before starting AppManagerActivity, so going back from the app manager
     * does not return here.
     */
    private void openAppManager(View view) {
        finish();
        startActivity(new Intent(this, AppManagerActivity.class));
    }

    private void finishActivity(View view) {
        finish();
    }

    /**
     * Left empty so the back key does nothing; the OK button is the way out.
     */
    @Override
    public void onBackPressed() {

    }
}
