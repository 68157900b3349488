/*
 * Screen using the contact layout, whose behaviour lives in a ContactPresenter created with this
 * activity.
 */
package com.telnelix.phonebak.activity;

import app.resources.ContactPresenter;

import com.cyrilin.core.ui.activity.BActivity;
import com.telnelix.phonebak.R;

public class ContactActivity extends BActivity<ContactPresenter> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    public ContactPresenter createPresenter() {
        return new ContactPresenter(this);
    }
}
