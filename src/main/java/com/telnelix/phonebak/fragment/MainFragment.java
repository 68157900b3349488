/*
 * Start screen with three buttons. The first two ask the hosting MainActivity for all permissions
 * with a request code, and onHandler later acts on those same codes to open the sending or
 * scanning flow. The third button opens OtherPhoneActivity directly. Before either of the first
 * two flows starts, a config version code above 5 puts an UpdateDialog in front of it.
 */
package com.telnelix.phonebak.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnelix.phonebak.MyApplication;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.activity.MainActivity;
import com.telnelix.phonebak.activity.OtherPhoneActivity;
import com.telnelix.phonebak.activity.newPhone.ScanActivity;
import com.telnelix.phonebak.activity.oldPhone.OldSelectSendActivity;
import com.telnelix.phonebak.base.BaseFragment;
import com.telnelix.phonebak.utils.UpdateDialog;

public class MainFragment extends BaseFragment implements View.OnClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is kept in bindView and reused, so recreating the view does not
        // inflate it again; the listeners below are simply set again on the same views.
        if(bindView == null){
            bindView = inflater.inflate(R.layout.fragment_main, container, false);
        }

        findViewById(R.id.Fragment_Main_Btn_Old_Phone).setOnClickListener(this);
        findViewById(R.id.Fragment_Main_Btn_New_Phone).setOnClickListener(this);
        findViewById(R.id.Fragment_Main_Btn_Other_Phone).setOnClickListener(this);
        setStatusFontColor(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // The cast to MainActivity ties this fragment to that host activity; 467 and 674 are the
        // same codes matched in onHandler.
        if (view.getId() == R.id.Fragment_Main_Btn_Old_Phone) {
            ((MainActivity)getActivity()).requestAllPermissions(467, 0);
        } else if (view.getId() == R.id.Fragment_Main_Btn_New_Phone) {
            ((MainActivity)getActivity()).requestAllPermissions(674, 0);
        } else if (view.getId() == R.id.Fragment_Main_Btn_Other_Phone) {
            startActivity(new Intent(getActivity(), OtherPhoneActivity.class));
        }
    }

    @Override
    public void onLoginTimeOut() {

    }

    @Override
    public void onHandler(Message msg) {
        super.onHandler(msg);
        // When the version code is above 5, OldSelectSendActivity starts only from the dialog's
        // close callback, after the dialog is cancelled; otherwise it starts at once. The 674
        // branch below follows the same pattern for ScanActivity.
        if (msg.what == 467) {
            if (5 < MyApplication.getConfig().getVersionCode()) {
                new UpdateDialog(getContext(), MyApplication.getConfig()).setCloseOnClick((dialog, which) -> {
                    dialog.cancel();
                    startActivity(new Intent(getActivity(), OldSelectSendActivity.class));
                }).show();
            } else {
                startActivity(new Intent(getActivity(), OldSelectSendActivity.class));
            }
        } else if (msg.what == 674) {
            if (5 < MyApplication.getConfig().getVersionCode()) {
                new UpdateDialog(getContext(), MyApplication.getConfig()).setCloseOnClick((dialog, which) -> {
                    dialog.cancel();
                    startActivity(new Intent(getActivity(), ScanActivity.class));
                }).show();
            } else {
                startActivity(new Intent(getActivity(), ScanActivity.class));
            }
        }
    }
}
