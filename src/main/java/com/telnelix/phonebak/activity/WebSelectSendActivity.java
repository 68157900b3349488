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
     * Returns the chosen type to the caller in the "SendData" extra and closes, instead of opening
     * a send screen.
     */
    @Override
    public void openSendScreen(String typ)
    {
        Intent i = new Intent();
        i.putExtra("SendData", typ);
        LogUtils.debug("发送的文件" + typ);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The contacts option is hidden in this variant.
        findViewById(R.id.Activity_OldSelectSend_Layout_Contacts).setVisibility(View.GONE);
    }
}
