/*
 * Gives WebPresenter the title and address of the legal page selected by the intent's Type extra.
 */
package app.resources;

import android.content.Intent;

import com.cyrilin.core.CoreApplication;

/**
 * The legal pages on activity_web. The intent's "Type" picks the page: 0 privacy policy,
 * 1 user agreement, 2 membership agreement, 3 list of collected personal data, 4 list of
 * third-party SDKs; each address comes from the version info.
 */
public class AuthorizationPresenter extends WebPresenter {
    private static final String[] TITLES = {"隐私政策", "用户协议", "会员服务协议", "个人信息收集清单", "第三方SDK清单"};
    private final Intent intent;

    public AuthorizationPresenter(SplashView view, Intent intent) {
        super(view);
        this.intent = intent;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    public String getPageTitle() {
        // A Type outside 0 to 4 throws ArrayIndexOutOfBoundsException here, while getPageUrl falls
        // back to the privacy policy.
        return TITLES[intent.getIntExtra("Type", 0)];
    }

    @Override
    public String getPageUrl() {
        // Read at each call, so the address follows the latest version info; 0 and any unknown
        // Type give the privacy address.
        VersionInfo info = CoreApplication.getVersionInfo();
        switch (intent.getIntExtra("Type", 0)) {
            case 1:
                return info.getAuthorizationUrl();
            case 2:
                return info.getPrivacyMemberUrl();
            case 3:
                return info.getUseListUrl();
            case 4:
                return info.getSdkListUrl();
            default:
                return info.getPrivacyUrl();
        }
    }
}
