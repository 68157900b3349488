/*
 * Screen driven by an OldPhonePayController on the activity_send_receive_data layout. It also
 * creates a LoaderManagerHelper and hands it out through getObject under the key "LoaderManager";
 * other keys go to the parent.
 */
package com.telnelix.phonebak.activity.newPhone;

import app.resources.LoaderManagerHelper;
import app.resources.OldPhonePayController;

import com.cyrilin.core.ui.activity.BActivity;
import com.telnelix.phonebak.R;

public class ReceiveActivity extends BActivity<OldPhonePayController>
{

    private LoaderManagerHelper loader;

    @Override
    public Object getObject(String key)
    {
        if (key.equals("LoaderManager"))
        {
            return loader;
        }
        return super.getObject(key);
    }

    @Override
    public OldPhonePayController createController()
    {
        // getObject returns null for "LoaderManager" until this line has run.
        loader = LoaderManagerHelper.create(this);
        return new OldPhonePayController(this);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_send_receive_data;
    }

}
