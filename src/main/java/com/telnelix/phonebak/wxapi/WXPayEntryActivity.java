/*
 * Subclass of WXEntryActivity, so creation logs its parent's message first, then its own.
 */
package com.telnelix.phonebak.wxapi;

import android.os.Bundle;

import common.LogUtils;

public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.logInfo("WXPayEntryActivity");
    }
}
