/*
 * Reuses the inherited selection screen, but once a JSON summary of the selection is ready it
 * returns that summary to the calling activity as a result instead of sending it. The contacts
 * section is hidden.
 */
package com.telnelix.phonebak.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.resources.LoaderManagerHelper;
import app.resources.LogUtils;
import app.resources.TransferItem;

import com.telnelix.phonebak.R;
import com.telnelix.phonebak.activity.oldPhone.OldSelectSendActivity;

import java.util.ArrayList;

public class WebSelectSendActivity extends OldSelectSendActivity implements LoaderManagerHelper.LoadListener<ArrayList<TransferItem>> , View.OnClickListener
{
    /**
     * Returns the JSON summary to the caller in the "SendData" extra and closes, instead of opening
     * a send screen.
     */
    @Override
    public void openSendScreen(String dataJson)
    {
        Intent intent = new Intent();
        intent.putExtra("SendData", dataJson);
        LogUtils.debug("发送的文件" + dataJson);
        // The result must be set before finish() so that the caller receives RESULT_OK together
        // with the SendData extra.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        findViewById(R.id.Activity_OldSelectSend_Layout_Contacts).setVisibility(View.GONE);
    }
}
