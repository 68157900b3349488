/*
 * Builds its WebController from a new Intent with Type set to 4, shown in the shared activity_web
 * layout.
 */
package com.telnelix.phonebak.activity;

import android.content.Intent;

import controller.WebController;

import com.cyrilin.core.ui.activity.BActivity;
import com.telnelix.phonebak.R;

public class SDKListActivity extends BActivity<WebController> {
    @Override
    public WebController createController() {
        Intent intent = new Intent();
        // This value is the only difference from UseListActivity, which passes 3.
        intent.putExtra("Type", 4);
        return new WebController(this, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

}
