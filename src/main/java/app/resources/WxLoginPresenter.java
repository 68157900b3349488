/*
 * Starts the WeChat sign-in from the login button and closes the page when it comes back signed
 * in. The answer is handled outside this class, and onResume sees the user in AppState.userInfo
 * once it has been set.
 */
package app.resources;

import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.activity.AuthorizationActivity;

/**
 * The sign-in page: asks WeChat for an authorization (SendAuth); its answer reaches
 * wxapi/WXEntryActivity, which signs in at the backend. The page closes once a user is signed in.
 */
public class WxLoginPresenter extends BaseActivityPresenter<BasePresenter<?>, SplashView> {
    public WxLoginPresenter(SplashView view) {
        super(view);
    }

    @Override
    public void initView() {
        super.initView();
        setPageTitle("登录");
        setOnBackClickListener(v -> finishPage());
        findView(R.id.Activity_WxLogin_Btn_Login).setOnClickListener(v -> login());
        findView(R.id.Activity_WxLogin_Txt_Privacy).setOnClickListener(v -> getActivity().startActivity(new Intent(getActivity(), AuthorizationActivity.class)));
    }

    private void login() {
        // Without WeChat the request can't be delivered, so the user is told and nothing is sent.
        if (!AppState.wxApi.isWXAppInstalled()) {
            getCallback().showToast("请先安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns the state unchanged with its answer, so the handler can match the answer
        // to this request.
        req.state = "phonebak_login";
        AppState.wxApi.sendReq(req);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppState.userInfo != null) {
            finishPage();
        }
    }
}
