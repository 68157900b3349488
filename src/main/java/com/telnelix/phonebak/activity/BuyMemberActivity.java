/*
 * Membership purchase screen that shows products in a three-column grid, with any product flagged
 * Default preselected. Buying checks that WeChat is installed and a product is selected. Then,
 * depending on the configured pay mode, it creates an order on a worker thread, turns the server's
 * JSON into a WeChat PayReq and saves the bill number in preferences. When WeChat reports success
 * through onResp, the server is polled every three seconds until the payment is no longer pending,
 * and success finishes with RESULT_OK. Both exits return resultIntent, which carries the
 * DoubleJumpMember flag received at launch.
 */
package com.telnelix.phonebak.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ApiClient;
import app.resources.ApiResponse;
import app.resources.Analytics;
import app.resources.AppState;
import app.resources.ChoiceDialog;
import app.resources.DensityUtils;
import app.resources.MemberAdapter;
import app.resources.MemberProduct;

import com.cyrilin.core.CoreApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.base.BaseActivity;

import java.util.List;

import org.json.JSONObject;

public class BuyMemberActivity extends BaseActivity implements IWXAPIEventHandler {
    private RecyclerView recyclerView;
    private MemberAdapter adapter;
    /**
     * Copied from the adapter at tap time. createOrder reads it on the worker thread.
     */
    private MemberProduct selectedItem;
    private SharedPreferences prefs;
    private Intent resultIntent = new Intent();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_member);
        // Echoes the caller's flag, false when absent, so the caller sees it in either result.
        resultIntent.putExtra("DoubleJumpMember",getIntent().getBooleanExtra("DoubleJumpMember", false));
        prefs = CoreApplication.getPreferences();
        recyclerView = findViewById(R.id.Activity_BuyMember_List);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new MemberAdapter(this,3);
        recyclerView.setAdapter(adapter);
        setTopTitle("购买会员");
        applyStatusBarStyle(false);
        setBackClickListener(this::onBackClicked);
        // Every cell gets 5 dp on each side, so neighbours sit 10 dp apart and outer cells sit 5
        // dp from the list edge.
        final int padding = DensityUtils.dpToPx(this, 5);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = padding;
                outRect.right = padding;
                outRect.top = padding;
                outRect.bottom = padding;
            }
        });
        findViewById(R.id.Activity_BuyMember_Btn_Buy).setOnClickListener(this::onBuyClicked);
        loadMembershipList();
        // Cleared again in onDestroy.
        AppState.currentActivity = this;
    }

    private void onBackClicked(View view) {
        setResult(RESULT_CANCELED, resultIntent);
        finish();
    }

    private void loadMembershipList() {
        List<MemberProduct> list = CoreApplication.getMemberProducts();
        // Walks backwards, clearing every selected flag. Each product with a Default extra
        // overwrites adapter.selected, so the lowest index wins: Default at 1 and 3 is visited as
        // 3, then 1, leaving 1.
        for (int i = list.size() - 1; i >= 0; i--) {
            MemberProduct product = list.get(i);
            product.setSelected(false);
            if (product.getExtras().containsKey("Default")) {
                adapter.selected = product;
            }
        }
        // Only the chosen product is marked again, so at most one appears selected.
        if (adapter.selected != null) {
            adapter.selected.setSelected(true);
        }
        adapter.clear();
        adapter.setData(list);
    }

    private void onBuyClicked(View view) {
        startPurchase();
    }

    private void startPurchase() {
        if (!AppState.wxApi.isWXAppInstalled()) {
            dialogUtil.hideProgress();
            dialogUtil.showToast("请先安装微信");
            return;
        }
        MemberProduct product = adapter.selected;
        if (product == null) {
            dialogUtil.showToast("请选择要购买的套餐");
            return;
        }
        selectedItem = product;
        // Pay mode 0 orders at once and 1 makes the tap do nothing. Any other value asks first:
        // retry orders, while exit and cancel only close the dialog.
        if (CoreApplication.getAppConfig().getPayMode() == 0) {
            startOrderThread();
        } else if (CoreApplication.getAppConfig().getPayMode() == 1) {
            ignoreTap();
        } else {
            new ChoiceDialog(this)
                    .setExitListener(this::onExitDismissed)
                    .setRetryListener(this::onRetryConfirmed)
                    .setCancelListener((dialog, which) -> dialog.cancel())
                    .show();
        }
    }

    private void ignoreTap() {
    }

    private void onExitDismissed(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        ignoreTap();
    }

    private void onRetryConfirmed(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        startOrderThread();
    }

    private void startOrderThread() {
        new Thread(this::createOrder).start();
    }

    /**
     * Runs on a worker thread. A missing key or bad JSON throws into the catch below and shows the
     * exception toast.
     */
    private void createOrder() {
        dialogUtil.showProgress("正在生成订单");
        ApiResponse response = ApiClient.placeOrder(CoreApplication.getLoginInfo().getAuthToken(), selectedItem.getId(), 0);
        if (response.getCode() == 0) {
            try {
                JSONObject json = new JSONObject(response.getData());
                PayReq req = new PayReq();
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.packageValue = json.getString("package");
                req.nonceStr = json.getString("noncestr");
                // The timestamp is read as a number and turned back into text, so 12345 becomes
                // "12345".
                req.timeStamp = String.valueOf(json.getLong("timestamp"));
                req.sign = json.getString("sign");
                // Saved before paying so queryPayResult can find the order later. It is removed
                // only after a confirmed payment.
                prefs.edit().putString("MemberMchBillNo", json.getString("MchBillNo")).apply();
                dialogUtil.showLoading("发起支付");
                // The WeChat request is sent from the UI thread.
                runOnUiThread(() -> AppState.wxApi.sendReq(req));
            } catch (Exception exception) {
                exception.printStackTrace();
                dialogUtil.hideProgress();
                dialogUtil.showToast("订单生成异常");
            }
        } else {
            dialogUtil.hideProgress();
            dialogUtil.showToast("生成订单失败:" + response.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppState.currentActivity = null;
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        dialogUtil.hideProgress();
        // Only responses of type 5 are acted on; others only hide the progress dialog. Error code
        // 0 starts polling, -2 is reported as cancelled by the user, and any other code is shown
        // in the toast.
        if (baseResp.getType() == 5) {
            if (baseResp.errCode == 0) {
                waitForPayResult();
            } else if (baseResp.errCode == -2) {
                dialogUtil.showToast("支付失败-用户已取消");
            } else {
                dialogUtil.showToast("支付失败" + baseResp.errCode);
            }
        }
    }

    private void waitForPayResult() {
        dialogUtil.showProgress("确认支付结果");
        new Thread(this::queryPayResult).start();
    }

    private void queryPayResult() {
        // An absent bill number is queried as an empty string.
        ApiResponse apiResponse = ApiClient.queryOrder(CoreApplication.getLoginInfo().getAuthToken(), prefs.getString("MemberMchBillNo", ""));
        if (apiResponse.getCode() == 0) {
            prefs.edit().remove("MemberMchBillNo").apply();
            Analytics.logPaySuccess();
            dialogUtil.showToast("支付成功");
            runOnUiThread(this::finishWithSuccess);
        } else if (apiResponse.getData().equals("正在支付中")) {
            dialogUtil.showProgress("正在查询支付结果");
            try {
                Thread.sleep(3000);
                waitForPayResult();
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            }
        } else {
            dialogUtil.hideProgress();
            dialogUtil.showToast("支付失败");
        }
    }

    private void finishWithSuccess() {
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Hardware back does nothing. The top bar back is the only way out besides a successful
     * payment.
     */
    @Override
    public void onBackPressed() {
    }
}
