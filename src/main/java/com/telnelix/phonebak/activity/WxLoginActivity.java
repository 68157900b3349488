/*
 * Gives the base activity the activity_wx_login layout and a new WxLoginPresenter bound to this
 * activity.
 */
package com.telnelix.phonebak.activity;

import app.resources.WxLoginPresenter;

import com.cyrilin.core.ui.activity.BActivity;
import com.telnelix.phonebak.R;

public class WxLoginActivity extends BActivity<WxLoginPresenter> {

    @Override
    public WxLoginPresenter createPresenter() {
        return new WxLoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_login;
    }
}
