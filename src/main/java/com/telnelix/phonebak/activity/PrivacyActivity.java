/*
 * Screen built on the web layout whose behavior comes from AuthorizationPresenter; creating the
 * presenter logs a Privacy_Show event and hands it an intent whose Type extra is 0.
 */
package com.telnelix.phonebak.activity;

import android.content.Intent;

import app.resources.Analytics;
import app.resources.AuthorizationPresenter;

import com.cyrilin.core.ui.activity.BActivity;
import com.telnelix.phonebak.R;

public class PrivacyActivity extends BActivity<AuthorizationPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public AuthorizationPresenter createPresenter() {
        Analytics.trackEvent("Privacy_Show");
        Intent intent = new Intent();
        intent.putExtra("Type", 0);
        return new AuthorizationPresenter(this, intent);
    }
}
