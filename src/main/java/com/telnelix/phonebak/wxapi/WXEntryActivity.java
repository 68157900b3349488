/*
 * Entry activity that inherits everything from WXActivity and only adds an info log message when
 * created.
 */
package com.telnelix.phonebak.wxapi;

import android.os.Bundle;

import common.LogUtils;

import com.cyrilin.core.activity.wxapi.WXActivity;

public class WXEntryActivity extends WXActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.logInfo("WXEntryActivity");
    }
}
