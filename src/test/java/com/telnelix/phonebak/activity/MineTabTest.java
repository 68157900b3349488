/*
 * Checks the Mine tab of MainActivity, and the pages it opens, against the backend rule. Tests
 * sign in directly at the backend and store the token under UserToken. openMineTab then builds
 * MainActivity and switches tabs so the tab reloads the user, and waitForLoad waits for its
 * progress dialog to close. Where a test needs WeChat, a dynamic proxy set as AppState.wxApi plays
 * its side.
 */
package com.telnelix.phonebak.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import app.resources.Analytics;
import app.resources.ApiClient;
import app.resources.AppState;
import app.resources.EvaluateDialog;

import com.cyrilin.core.CoreApplication;
import com.google.gson.JsonObject;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.lang.reflect.Proxy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J8, J10, J14: the Mine tab of MainActivity against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @Rule
    public final MineTestSupport.Backend backend = new MineTestSupport.Backend();
    private Activity main;

    /** Signs in at the backend as the test's own user and keeps its token where the app keeps it. */
    private String signIn(String name) {
        // The device id and password are fixed and only the name varies, so tests using different
        // names get separate backend accounts.
        String token = Analytics.getGson().fromJson(ApiClient.login("dev-test", name, "secret").getData(), JsonObject.class).get("Token").getAsString();
        CoreApplication.getPreferences().edit().putString("UserToken", token).apply();
        return token;
    }

    /** Opens the Mine tab; visiting another tab and coming back refreshes it (loads the user). */
    private void openMineTab() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineTestSupport.tap(main, R.id.Activity_Main_Layout_Btn2);
        MineTestSupport.tap(main, R.id.Activity_Main_Layout_Btn1);
        MineTestSupport.tap(main, R.id.Activity_Main_Layout_Btn2);
    }

    /** Waits until the tab has loaded the user (its "please wait" progress is gone). */
    private static void waitForLoad() throws InterruptedException {
        // The latest dialog must be a ProgressDialog that is no longer showing. Any other latest
        // dialog, such as an error prompt, keeps the condition false.
        MineTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void guestSeesGuestStateAndSignInSaysWeChatIsMissing() throws Exception {
        openMineTab();
        waitForLoad();
        // With no token stored, the tab shows the guest line and no membership.
        assertEquals("游客，点击登陆", text(R.id.Fragment_Mine_Txt_AccountID));
        assertEquals("未开通", text(R.id.Fragment_Mine_Txt_ExpirationTime));
        main.findViewById(R.id.Fragment_Mine_Layout_UserData).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WxLoginActivity.class.getName(), next.getComponent().getClassName());

        Activity login = Robolectric.buildActivity(WxLoginActivity.class, next).setup().get();
        login.findViewById(R.id.Activity_WxLogin_Btn_Login).performClick();
        MineTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        // Without the proxy used in the next test, the sign-in button stops at the install-WeChat
        // toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatAnswerSignsTheUserIn() throws Exception {
        SendAuth.Req[] sent = new SendAuth.Req[1];
        // WeChat's side, played by the test: installed, takes the sign-in request, grants it with a code
        AppState.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "isWXAppInstalled":
                    return true;
                case "sendReq":
                    // The sign-in request is captured so that its scope can be checked and its
                    // state echoed in the reply.
                    sent[0] = (SendAuth.Req) args[0];
                    return true;
                case "handleIntent":
                    SendAuth.Resp resp = new SendAuth.Resp();
                    // handleIntent runs when WXEntryActivity is built, and the code it returns is
                    // built from the request's state, so sendReq must already have stored the
                    // request.
                    resp.code = "code-of-" + sent[0].state;
                    ((IWXAPIEventHandler) args[1]).onResp(resp);
                    return true;
                default:
                    return method.getReturnType() == boolean.class ? false : method.getReturnType() == int.class ? 0 : null;
            }
        });
        ActivityController<WxLoginActivity> login = Robolectric.buildActivity(WxLoginActivity.class).setup();
        // The click sends the request synchronously, which is why sent[0] is read right after it
        // without waiting.
        login.get().findViewById(R.id.Activity_WxLogin_Btn_Login).performClick();
        assertEquals("snsapi_userinfo", sent[0].scope);
        Robolectric.buildActivity(WXEntryActivity.class).setup();
        MineTestSupport.waitFor(() -> AppState.userInfo != null);
        // The token saved by the sign-in is one the backend accepts, with code 0.
        assertEquals(0, ApiClient.fetchUserInfo(CoreApplication.getPreferences().getString("UserToken", "")).getCode());
        // The pause and resume cycle is where the login page finishes once a user is signed in.
        login.pause().resume();
        assertTrue(login.get().isFinishing());
    }

    @Test
    public void signedInUserSeesMembershipFromBackendAndLogsOut() throws Exception {
        String token = signIn("ann");
        // An order is placed and marked paid directly at the backend before the tab opens, so the
        // user loads as a member with an end date.
        String bill = Analytics.getGson().fromJson(ApiClient.placeOrder(token, 2, 0).getData(), JsonObject.class).get("MchBillNo").getAsString();
        backend.server.markPaid(bill);
        openMineTab();
        waitForLoad();
        int id = AppState.userInfo.getUserId();
        assertEquals("用户ID：" + id, text(R.id.Fragment_Mine_Txt_AccountID));
        // The end date must appear as yyyy-MM-dd digits after its label, and for a member the VIP
        // entry reads as adding time.
        assertTrue(text(R.id.Fragment_Mine_Txt_ExpirationTime).matches("有效期到：\\d{4}-\\d{2}-\\d{2}"));
        assertEquals("增加时长", text(R.id.Fragment_Mine_Layout_Txt_VIP));

        // the serial number is drawn when the tab is built: a fresh start loads the user before the main page
        AppState.setUser(null);
        // With isProtocol already true, StartActivity goes on to the next page by itself, which
        // the wait below relies on.
        CoreApplication.getPreferences().edit().putBoolean("isProtocol", true).apply();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        MineTestSupport.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        MineTestSupport.tap(main, R.id.Activity_Main_Layout_Btn2);
        // The serial number is the user id plus 7758258; for user id 5 it reads 本机序列号：7758263.
        assertEquals("本机序列号：" + (id + 7758258), text(R.id.Fragment_Mine_Txt_UserID));
        waitForLoad();

        // Logging out reloads the tab, so the test waits before checking that the user is cleared
        // and the stored token removed.
        main.findViewById(R.id.Fragment_Mine_Layout_Item_LoginOut).performClick();
        waitForLoad();
        assertNull(AppState.userInfo);
        assertFalse(CoreApplication.getPreferences().contains("UserToken"));
        assertEquals("游客，点击登陆", text(R.id.Fragment_Mine_Txt_AccountID));
    }

    @Test
    public void refusedTokenSignsOut() throws Exception {
        // A token the backend does not know makes the tab show the expired-login toast and fall
        // back to the guest view.
        CoreApplication.getPreferences().edit().putString("UserToken", "no-such-token").apply();
        openMineTab();
        waitForLoad();
        assertEquals("登录已失效,请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("游客，点击登陆", text(R.id.Fragment_Mine_Txt_AccountID));
    }

    @Test
    public void stoppedBackendOffersRetry() throws Exception {
        signIn("bob");
        // Stopping the server before the tab opens makes the load fail with the network-error
        // dialog and its retry button.
        backend.server.stop();
        openMineTab();
        MineTestSupport.waitFor(() -> MineTestSupport.texts(ShadowDialog.getLatestDialog()).contains("网络异常-111!"));
        assertTrue(MineTestSupport.texts(ShadowDialog.getLatestDialog()).contains("重试"));
        // Port 0 again picks any free port, so the restarted server may not be at its old address.
        backend.server.start(0);
    }

    @Test
    public void closeAccountAsksTwiceThenRemovesTheUser() throws Exception {
        String token = signIn("cat");
        openMineTab();
        waitForLoad();
        main.findViewById(R.id.Fragment_Mine_Layout_Item_CloseAccount).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(MineTestSupport.texts(confirm).contains(main.getString(R.string.CloseAccount_Tip)));
        // Opening the confirmation changes nothing by itself: the token still works until Confirm
        // is pressed.
        assertEquals(0, ApiClient.fetchUserInfo(token).getCode());
        MineTestSupport.clickText(confirm, main.getString(R.string.Confirm));
        MineTestSupport.waitFor(() -> AppState.userInfo == null);
        waitForLoad();
        // After the account is closed, the backend refuses the token with code 3000.
        assertEquals(3000, ApiClient.fetchUserInfo(token).getCode());
        assertEquals("游客，点击登陆", text(R.id.Fragment_Mine_Txt_AccountID));
    }

    @Test
    public void rateAndPermissionItemsOpenTheirScreens() throws Exception {
        openMineTab();
        waitForLoad();
        main.findViewById(R.id.Fragment_Mine_Layout_Item_Evaluate).performClick();
        // The rate item opens an EvaluateDialog, and the free-trial item shows the one-time 100M
        // trial notice.
        assertTrue(ShadowDialog.getLatestDialog() instanceof EvaluateDialog);
        assertTrue(MineTestSupport.texts(ShadowDialog.getLatestDialog()).contains("喜欢PhoneBak吗"));
        main.findViewById(R.id.Fragment_Mine_Layout_Item_Free).performClick();
        assertTrue(MineTestSupport.texts(ShadowDialog.getLatestDialog()).contains("免费试用流量为100M，只一次机会"));
        // the device's settings app, which shows an app's details
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + main.getPackageName()));
        // Registering a resolver for the app-details intent lets the permission item's start
        // succeed, so the started intent can be read back.
        ResolveInfo settingsApp = new ResolveInfo();
        settingsApp.activityInfo = new ActivityInfo();
        settingsApp.activityInfo.packageName = "com.android.settings";
        settingsApp.activityInfo.name = "com.android.settings.AppDetails";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(details, settingsApp);
        // utilcodex keeps the first Application it saw; each Robolectric test has a new one
        com.blankj.utilcode.util.Utils.init(CoreApplication.getInstance());
        main.findViewById(R.id.Fragment_Mine_Layout_Item_Permission).performClick();
        // The settings page is started from the Application, not from the activity, so it is read
        // from the Application's shadow.
        Intent settings = shadowOf(CoreApplication.getInstance()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }
}
