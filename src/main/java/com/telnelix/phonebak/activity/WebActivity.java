/*
 * Screen whose only code hands the activity_web layout and a new WebPresenter for this activity to
 * the BActivity base class.
 */
package com.telnelix.phonebak.activity;

import app.resources.WebPresenter;

import com.cyrilin.core.ui.activity.BActivity;
import com.telnelix.phonebak.R;

public class WebActivity extends BActivity<WebPresenter> {


    @Override
    public WebPresenter createPresenter() {
        return new WebPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

}
