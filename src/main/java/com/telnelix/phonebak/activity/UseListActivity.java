/*
 * Builds its WebController from a new Intent with Type set to 3, shown in the shared activity_web
 * layout.
 */
package com.telnelix.phonebak.activity;

import android.content.Intent;

import controller.WebController;

import com.cyrilin.core.ui.activity.BActivity;
import com.telnelix.phonebak.R;

public class UseListActivity extends BActivity<WebController> {

    @Override
    public WebController createController() {
        Intent intent = new Intent();
        // This value is the only difference from SDKListActivity, which passes 4.
        intent.putExtra("Type", 3);
        return new WebController(this, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }


}
