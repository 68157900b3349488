/*
 * Screen that pairs SendPresenter with the BActivity base and shows the send and receive data
 * layout.
 */
package com.telnelix.phonebak.activity.oldPhone;

import common.SendPresenter;

import com.cyrilin.core.ui.activity.BActivity;
import com.telnelix.phonebak.R;

public class SendActivity extends BActivity<SendPresenter> {
    @Override
    public SendPresenter createPresenter() {
        return new SendPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_receive_data;
    }
}
