/*
 * Screen shown with the web layout and driven by its presenter. Creating the presenter logs an
 * Authorization_Show event.
 */
package com.telnelix.phonebak.activity;

import android.content.Intent;

import app.resources.Analytics;
import app.resources.AuthorizationPresenter;

import com.cyrilin.core.ui.activity.BActivity;
import com.telnelix.phonebak.R;

public class AuthorizationActivity extends BActivity<AuthorizationPresenter> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public AuthorizationPresenter createPresenter() {
        Analytics.logEvent("Authorization_Show");
        // The presenter gets a fresh intent carrying Type 1, not the intent that started this
        // activity.
        Intent intent = new Intent();
        intent.putExtra("Type", 1);
        return new AuthorizationPresenter(this, intent);
    }
}
