/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent both pass the launching intent to
 * AppState.wxApi, which calls back onReq or onResp on this activity. A pay result goes to
 * AppState.currentActivity and the page closes. A granted sign-in code goes to ApiClient.wxLogin
 * on a new thread, and the page closes only after the result toast is shown. Any other answer
 * closes the page at once.
 */
package com.cyrilin.core.activity.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.resources.Analytics;
import app.resources.ApiClient;
import app.resources.AppState;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Takes WeChat's answers: a pay answer goes to the page that waits for it (AppState.currentActivity);
 * a granted sign-in's code signs the user in at the backend.
 */
public class WXActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppState.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent instead of the one that
        // first started the activity.
        setIntent(intent);
        AppState.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (AppState.currentActivity != null) AppState.currentActivity.onResp(resp);
            // Finishes even when no page is waiting, so the pay result is dropped but this page
            // never stays open.
            finish();
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) resp).code;
            // The code is sent from a new thread rather than the UI thread, and the activity stays
            // open until signIn finishes it.
            new Thread(() -> signIn(code)).start();
        } else {
            finish();
        }
    }

    private void signIn(String code) {
        String message = Analytics.getErrorMessage(ApiClient.wxLogin(AppState.deviceId, code));
        // A null message from Analytics.getErrorMessage counts as success. The toast and finish
        // are posted to the UI thread because signIn runs on the thread started in onResp.
        runOnUiThread(() -> {
            Toast.makeText(this, message == null ? "登录成功" : message, Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
