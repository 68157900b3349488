/*
 * Screen that uses the web layout and hands its delegate a newly built Intent whose "Type" extra
 * is 2.
 */
package com.telnelix.phonebak.activity;

import android.content.Intent;

import common.PrivacyMemberDelegate;

import com.cyrilin.core.ui.activity.BActivity;
import com.telnelix.phonebak.R;

public class PrivacyMemberActivity extends BActivity<PrivacyMemberDelegate> {

    @Override
    public PrivacyMemberDelegate createDelegate() {
        // A fresh Intent is built instead of using the launching one, so the delegate sees only
        // the extra set here.
        Intent intent = new Intent();
        intent.putExtra("Type", 2);
        return new PrivacyMemberDelegate(this, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }
}
