/*
 * Screen using the feedback layout, whose behaviour comes from the FeedbackActivity presenter
 * created with this activity.
 */
package com.telnelix.phonebak.activity;

import app.resources.FeedbackActivity;

import com.cyrilin.core.ui.activity.BActivity;
import com.telnelix.phonebak.R;

public class FeedBackActivity extends BActivity<FeedbackActivity> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public FeedbackActivity createPresenter() {
        return new FeedbackActivity(this);
    }
}
