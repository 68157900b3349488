/*
 * Shows the configured download address twice, as text with its http or https prefix stripped and
 * as a QR code built from the full address, and offers a tutorial link when one is configured.
 */
package com.telnelix.phonebak.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.Analytics;

import com.cyrilin.core.CoreApplication;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.base.BaseActivity;

public class OtherPhoneActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_phone);
        setTopTitle("如何安装");
        applyStatusBarStyle(false);
        setBackClickListener(this::finishActivity);
        String url = CoreApplication.getConfig().getDownloadUrl();
        TextView textView = findViewById(R.id.Layout_OtherPhone_Url);
        textView.setText(url.replace("http://", "").replace("https://", ""));

        ImageView img = findViewById(R.id.Layout_OtherPhone_QRCode);
        img.setImageBitmap(Analytics.createQrBitmap(CoreApplication.getConfig().getDownloadUrl()));

        // An empty or null tutorial address hides the button; otherwise a tap runs openTutorial,
        // which opens WebActivity with the Title and Url extras set.
        if (TextUtils.isEmpty(CoreApplication.getConfig().getTutorialUrl())) {
            this.findViewById(R.id.Layout_OtherPhone_Btn_Tutorial).setVisibility(View.GONE);
        } else {
            this.findViewById(R.id.Layout_OtherPhone_Btn_Tutorial).setOnClickListener(this::openTutorial);
        }
    }


    private void openTutorial(View view) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("Title", "详细教程");
        intent.putExtra("Url", CoreApplication.getConfig().getTutorialUrl());
        startActivity(intent);
    }

    private void finishActivity(View view) {
        finish();
    }
}
