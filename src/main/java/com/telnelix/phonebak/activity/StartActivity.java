/*
 * Screen whose only code hands the activity_start layout and a new SplashPresenter for this
 * activity to the BActivity base class.
 */
package com.telnelix.phonebak.activity;

import app.resources.SplashPresenter;

import com.cyrilin.core.ui.activity.BActivity;
import com.telnelix.phonebak.R;

public class StartActivity extends BActivity<SplashPresenter> {


    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

}
