/*
 * Drives the membership purchase flow under Robolectric against the backend rule from
 * MineTestSupport. Before each test a user signs in at the backend, its token is stored under
 * UserToken, and the user info is loaded, so every screen starts signed in. The tests follow the
 * Mine tab to the device list and the product page, and check that the device list changes only on
 * the main thread. A dynamic proxy plays WeChat to show that a paid answer alone does not close
 * the order page until the backend marks the bill paid.
 */
package com.telnelix.phonebak.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.Analytics;
import app.resources.ApiClient;
import app.resources.AppState;
import app.resources.BaseListAdapter;
import app.resources.MineFragment;

import com.cyrilin.core.CoreApplication;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/** J9: devices, products, the WeChat pay request and the order check (the billing stand-in stays unpaid). */
@RunWith(RobolectricTestRunner.class)
public class BuyMemberTest {
    @Rule
    public final MineTestSupport.Backend backend = new MineTestSupport.Backend();
    private String token;

    @Before
    public void signIn() throws Exception {
        token = Analytics.getGson().fromJson(ApiClient.login("dev-test", "eve", "secret").getData(), JsonObject.class).get("Token").getAsString();
        CoreApplication.getPreferences().edit().putString("UserToken", token).apply();
        // Passes the fetched user info to Analytics.getUserMessage, so the app's state holds the
        // signed-in user before any screen is built.
        Analytics.getUserMessage(ApiClient.fetchUserInfo(token));
    }

    /**
     * Measures and lays out the list at exactly 1080 by 1920 pixels so the RecyclerView creates
     * views for its items; the child assertions read those views.
     */
    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void vipButtonListsDevicesThenProductsWithTheDefaultOne() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineTestSupport.tap(main, R.id.Activity_Main_Layout_Btn2);
        main.findViewById(R.id.Fragment_Mine_Layout_Txt_VIP).performClick();
        // The VIP entry asks for a device first, so the page it starts is the device list, not the
        // products.
        Intent toDevices = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceActivity.class.getName(), toDevices.getComponent().getClassName());

        Activity devices = Robolectric.buildActivity(DeviceActivity.class, toDevices).setup().get();
        MineTestSupport.waitFor(() -> ((RecyclerView) devices.findViewById(R.id.Activity_Device_List)).getAdapter().getItemCount() > 0);
        RecyclerView list = laidOut(devices, R.id.Activity_Device_List);
        assertTrue(MineTestSupport.texts(list).contains("dev-test"));
        list.getChildAt(0).performClick();
        assertTrue(devices.isFinishing());

        // the tab's next refresh opens the products
        MineTestSupport.tap(main, R.id.Activity_Main_Layout_Btn1);
        MineTestSupport.tap(main, R.id.Activity_Main_Layout_Btn2);
        // Waits until MineFragment.jumpShop is false, the point at which the refreshed tab has
        // started the product page that the next assertion reads.
        MineTestSupport.waitFor(() -> !MineFragment.jumpShop);
        Intent toProducts = shadowOf(main).getNextStartedActivity();
        assertEquals(BuyMemberActivity.class.getName(), toProducts.getComponent().getClassName());

        Activity buy = Robolectric.buildActivity(BuyMemberActivity.class, toProducts).setup().get();
        RecyclerView products = laidOut(buy, R.id.Activity_BuyMember_List);
        // Three products are shown, and the middle one, the yearly membership, is selected by
        // default.
        assertEquals(3, products.getChildCount());
        assertTrue(products.getChildAt(1).isSelected());
        assertEquals("年度会员", ((TextView) products.getChildAt(1).findViewById(R.id.Item_Member_Txt_Name)).getText().toString());

        // WeChat is not installed here: the page says so and places no order
        buy.findViewById(R.id.Activity_BuyMember_Btn_Buy).performClick();
        MineTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** The devices load in the background, but the list the RecyclerView reads changes only on the main thread. */
    @Test
    public void deviceListIsFilledOnTheMainThread() throws Exception {
        Activity devices = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        RecyclerView list = devices.findViewById(R.id.Activity_Device_List);
        MineTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        ((BaseListAdapter<?>) list.getAdapter()).clear();
        // the screen's load once more on a worker thread, while the main thread does not run
        Method load = DeviceActivity.class.getDeclaredMethod("loadDevices");
        load.setAccessible(true);
        Thread worker = new Thread(() -> {
            try {
                load.invoke(devices);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        worker.start();
        worker.join();
        // The worker has returned, yet the adapter is still empty: the new devices reach it only
        // through the main thread, as the wait that follows shows.
        assertEquals(0, list.getAdapter().getItemCount());
        MineTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(MineTestSupport.texts(laidOut(devices, R.id.Activity_Device_List)).contains("dev-test"));
    }

    @Test
    public void orderStaysUnpaidUntilTheTestPaysIt() throws Exception {
        PayReq[] sent = new PayReq[1];
        // WeChat's side, played by the test: installed, takes the pay request, answers "paid" (errCode 0)
        AppState.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "isWXAppInstalled":
                    return true;
                case "sendReq":
                    // The pay request is kept so its prepayId can be compared with the bill number
                    // the page saved.
                    sent[0] = (PayReq) args[0];
                    return true;
                // handleIntent runs when WXPayEntryActivity is built below. It answers
                // synchronously with a fresh PayResp through the handler passed as its second
                // argument.
                case "handleIntent":
                    ((IWXAPIEventHandler) args[1]).onResp(new PayResp());
                    return true;
                default:
                    // Other methods answer false for boolean, 0 for int and null otherwise. A null
                    // return for a primitive type would make the proxy call throw.
                    return method.getReturnType() == boolean.class ? false : method.getReturnType() == int.class ? 0 : null;
            }
        });
        Activity buy = Robolectric.buildActivity(BuyMemberActivity.class).setup().get();
        buy.findViewById(R.id.Activity_BuyMember_Btn_Buy).performClick();
        MineTestSupport.waitFor(() -> sent[0] != null);
        // The page stores the bill number under MemberMchBillNo, and the assertion expects the
        // prepay id to be "prepay" followed by that number.
        String bill = CoreApplication.getPreferences().getString("MemberMchBillNo", "");
        assertEquals("prepay" + bill, sent[0].prepayId);

        Robolectric.buildActivity(WXPayEntryActivity.class).setup();
        // Allows up to four seconds in which the page must not close, because the backend still
        // reports the payment as in progress.
        MineTestSupport.waitFor(buy::isFinishing, 4000);
        assertFalse(buy.isFinishing());
        assertEquals("正在支付中", ApiClient.queryOrder(token, bill).getData());
        backend.server.markPaid(bill);
        // After the bill is marked paid, the page's own order checks see it and finish with
        // RESULT_OK; up to 20 seconds are allowed for that.
        MineTestSupport.waitFor(buy::isFinishing, 20000);
        assertEquals(Activity.RESULT_OK, shadowOf(buy).getResultCode());
        Analytics.getUserMessage(ApiClient.fetchUserInfo(token));
        // Refetching the user shows a membership status above 0.
        assertTrue(CoreApplication.getVipInfo().getStatus() > 0);
    }
}
