/*
 * Screen that pairs RadarWaitPresenter with the BActivity base and the radar wait layout;
 * OldSelectSendActivity opens it with the summary JSON in SendData.
 */
package com.telnelix.phonebak.activity.oldPhone;

import common.RadarWaitPresenter;

import com.cyrilin.core.ui.activity.BActivity;
import com.telnelix.phonebak.R;

public class RadarWaitConnectActivity extends BActivity<RadarWaitPresenter> {
    @Override
    public RadarWaitPresenter createPresenter() {
        return new RadarWaitPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_radar_wait_connect;
    }
}
