/*
 * Profile page that shows the user ID and membership state, and sells the level-1 membership
 * through WeChat Pay or Alipay. Network calls run on plain threads and reach the UI through the
 * base class handler: loadMember refreshes the user and the member list, then posts message 134 to
 * redraw the membership view or 9 to offer a retry. A purchase stores the server's bill number in
 * SharedPreferences under MemberMchBillNo. checkOrder queries that order, and so does a later
 * loadMember if the key is still present; the key is removed once the server reports status 0.
 * onShow stores the fragment in MyApplication.WX_LISTENER, and onResp handles WeChat pay results.
 */
package com.telnelix.phonebak.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import app.resources.AppState;
import com.telnelix.phonebak.MyApplication;
import com.telnelix.phonebak.MyContext;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.TLog;
import com.telnelix.phonebak.activity.AuthorizationActivity;
import com.telnelix.phonebak.activity.ContactActivity;
import com.telnelix.phonebak.activity.FeedBackActivity;
import com.telnelix.phonebak.activity.PrivacyActivity;
import com.telnelix.phonebak.base.BaseFragment;
import com.telnelix.phonebak.data.Member;
import com.telnelix.phonebak.data.UserData;
import com.telnelix.phonebak.network.MyApi;
import com.telnelix.phonebak.network.ReturnData;
import com.telnelix.phonebak.utils.PaySelectDialog;
import com.telnelix.phonebak.utils.TipBuyMemberDialog;
import com.telnelix.phonebak.utils.TipDefaultDialog;

import java.util.List;

import org.json.JSONObject;

public class MineFragment extends BaseFragment implements View.OnClickListener, IWXAPIEventHandler {
    /**
     * Member plans from the last successful getMemberList call; this stays null until then. It is
     * written on the loader thread and read by onClick to find the level-1 plan.
     */
    private List<com.telnelix.phonebak.data.Member> members;
    /**
     * Plan chosen in onClick before startBuy runs; buyWx and buyAli read its level, so they must
     * not run before it is set.
     */
    private com.telnelix.phonebak.data.Member currentMember;
    private TextView txtTime;
    /**
     * Holds the pending bill number under MemberMchBillNo between a purchase and its confirmation,
     * including across restarts.
     */
    private SharedPreferences sp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike a cached view, the layout is inflated fresh on every call, so every listener and
        // text below is set on new views.
        bindView = inflater.inflate(R.layout.fragment_mine, container, false);
        setTopTitle("我的");
        ((TextView) findViewById(R.id.Fragment_Mine_Txt_ID)).setText(String.format("用户ID：%s", MyApplication.getUser_2().getID() + 7758258));
        findViewById(R.id.Fragment_Mine_Txt_ID).setOnClickListener(view -> {
            // The clipboard receives the shown text with its label prefix removed, so it gets
            // exactly the value displayed after the label.
            String ID = ((TextView) findViewById(R.id.Fragment_Mine_Txt_ID)).getText().toString().replace("用户ID：", "");
            ClipboardManager manager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            manager.setText(ID);
            Toast.makeText(getActivity().getApplicationContext(), "已复制", Toast.LENGTH_SHORT).show();
        });
        txtTime = findViewById(R.id.Fragment_Mine_Layout_Txt_Time);
        findViewById(R.id.Fragment_Mine_Layout_Item_Contact).setOnClickListener(this);
        findViewById(R.id.Fragment_Mine_Layout_Item_Feedback).setOnClickListener(this);
        findViewById(R.id.Fragment_Mine_Layout_Item_Member).setOnClickListener(this);
        findViewById(R.id.Fragment_Mine_Layout_Item_Share).setOnClickListener(this);
        findViewById(R.id.Fragment_Mine_Txt_Authorization).setOnClickListener(this);
        findViewById(R.id.Fragment_Mine_Txt_Privacy).setOnClickListener(this);
        sp = MyApplication.getSP();
        // Called here as well as by the base class, so the listener is registered and data loading
        // starts as soon as the view exists.
        onShow();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // The progress message is hidden for every response type, before the type is checked.
        getMyHandler().hideMessage();
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            //支付返回
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // A successful client result is not trusted on its own; checkOrder asks the server
                // about the stored bill number.
                checkOrder();
            } else {
                getMyHandler().toast("支付失败" + resp.errCode);
            }
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // The chained assignment points both static fields at this fragment.
        AppState.currentActivity = MyApplication.WX_LISTENER = this;
        loadMember();
    }

    @Override
    public void onLoginTimeOut() {

    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.Fragment_Mine_Layout_Item_Member) {
            // Users who already have a level above 0 only see a notice; no purchase flow starts.
            if (MyApplication.getUser_2().getMemberLevel() > 0) {
                new TipDefaultDialog(getActivity(), "").setTitle("您已经是会员了").show();
            } else {
                // If the list has not loaded or holds no level-1 plan, the click does nothing.
                if (members != null) {
                    for (com.telnelix.phonebak.data.Member m : members) {
                        if (m.getMemberLevel() == 1) {
                            currentMember = m;
                            new TipBuyMemberDialog(getActivity()).setBuyOnClick((dialog, which) -> {
                                dialog.cancel();
                                startBuy();
                            }, m.getName()).show();
                            // Stops at the first level-1 plan, so only one dialog opens even if
                            // the list repeats that level.
                            return;
                        }
                    }
                }
            }
        } else if (view.getId() == R.id.Fragment_Mine_Layout_Item_Feedback) {
            startActivity(new Intent(getActivity(), FeedBackActivity.class));
        } else if (view.getId() == R.id.Fragment_Mine_Layout_Item_Contact) {
            startActivity(new Intent(getActivity(), ContactActivity.class));
        } else if (view.getId() == R.id.Fragment_Mine_Layout_Item_Share) {

        } else if (view.getId() == R.id.Fragment_Mine_Txt_Authorization) {
            startActivity(new Intent(getActivity(), AuthorizationActivity.class));
        } else if (view.getId() == R.id.Fragment_Mine_Txt_Privacy) {
            startActivity(new Intent(getActivity(), PrivacyActivity.class));
        }
    }

    private void startBuy() {
        // Pay type 0 means WeChat and 1 means Alipay, matching the channel argument each buy
        // method passes to buyMemberForLevel; any other value lets the user choose.
        if (MyApplication.getConfig().getPayType() == 0) {
            buyWx();
        } else if (MyApplication.getConfig().getPayType() == 1) {
            buyAli();
        } else {
            new PaySelectDialog(getActivity()).setBtnAliOnClick((dialog, which) -> {
                dialog.cancel();
                buyAli();
            }).setBtnWxOnClick((dialog, which) -> {
                dialog.cancel();
                buyWx();
            }).setBtnCloseOnClick((dialog, which) -> dialog.cancel()).show();
        }
    }

    private void loadMember() {
        // Any exception from showing the progress message is swallowed, so loading still goes
        // ahead.
        try {
            getMyHandler().showMessage("请稍后");
        } catch (Exception ee) {

        }
        new Thread(() -> {
            try {
                // A bill number left by an earlier purchase is checked first. Status 0 clears it;
                // any other status keeps it for the next load.
                if (sp.contains("MemberMchBillNo")) {
                    if (MyApi.queryBuyMemberOrder(MyApplication.getUser_2().getToken(), sp.getString("MemberMchBillNo", "")).getStatus() == 0) {
                        sp.edit().remove("MemberMchBillNo").apply();
                    }
                }
                // The user is refreshed before the member list, so the 134 handler reads the
                // current membership level and expiry.
                ReturnData returnData = MyApi.updateUser(MyApplication.getUser_2().getToken());
                if (returnData.getStatus() == 0) {
                    UserData user = MyContext.getGson().fromJson(returnData.getData(), UserData.class);
                    if (user != null) {
                        MyApplication.setUser(user);
                    }
                }
                ReturnData res = MyApi.getMemberList(MyApplication.getUser_2().getToken());
                getMyHandler().hideMessage();
                if (res.getStatus() == 0) {
                    members = MyContext.getGson().fromJson(res.getData(), new TypeToken<List<com.telnelix.phonebak.data.Member>>() {
                    }.getType());
                    // onHandler ignores the attached data and redraws from the refreshed user
                    // instead.
                    getMyHandler().sendMessage(getMyHandler().obtainMessage(134, res.getData()));
                } else if (res.getStatus() == 3000) {
                    getMyHandler().hideMessage();
                    getMyHandler().loginTimeOut();
                } else {
                    getMyHandler().sendEmptyMessage(9);
                }
            } catch (Exception ee) {
                // Any exception, including one from the network calls or JSON parsing, ends in the
                // same retry dialog as a non-zero status.
                if (getMyHandler() != null) {
                    getMyHandler().hideMessage();
                    getMyHandler().sendEmptyMessage(9);
                }
            }
        }).start();
    }

    private void buyWx() {
        new Thread(() -> {
            getMyHandler().showMessage("正在生成订单");
            // Channel argument 0 asks the server for a WeChat order. Its data must be JSON with
            // the keys read below; a missing key throws and ends in the order-error toast.
            ReturnData data = MyApi.buyMemberForLevel(MyApplication.getUser_2().getToken(), currentMember.getMemberLevel(), 0);
            if (data.getStatus() == 0) {
                try {
                    JSONObject js = new JSONObject(data.getData());
                    PayReq req = new PayReq();
                    req.appId = js.getString("appid");
                    req.partnerId = js.getString("partnerid");
                    req.prepayId = js.getString("prepayid");
                    req.packageValue = js.getString("package");
                    req.nonceStr = js.getString("noncestr");
                    req.timeStamp = String.valueOf(js.getLong("timestamp"));
                    req.sign = js.getString("sign");
                    // The bill number is saved before the pay request is sent, so it can be
                    // confirmed later even if no onResp arrives.
                    sp.edit().putString("MemberMchBillNo", js.getString("MchBillNo")).apply();
                    getMyHandler().setMessage("发起支付");
                    // The WeChat request is sent on the UI thread; its outcome comes back through
                    // onResp.
                    getActivity().runOnUiThread(() -> MyApplication.WXAPI.sendReq(req));
                } catch (Exception e) {
                    e.printStackTrace();
                    getMyHandler().hideMessage();
                    getMyHandler().toast("订单生成异常");
                }
            } else {
                getMyHandler().hideMessage();
                getMyHandler().toast("生成订单失败");
            }
        }).start();
    }

    private void buyAli() {
        new Thread(() -> {
            getMyHandler().showMessage("正在生成订单");
            // Channel argument 1 asks for an Alipay order; orderData is handed to PayTask
            // unchanged.
            ReturnData data = MyApi.buyMemberForLevel(MyApplication.getUser_2().getToken(), currentMember.getMemberLevel(), 1);
            if (data.getStatus() == 0) {
                try {
                    JSONObject js = new JSONObject(data.getData());
                    sp.edit().putString("MemberMchBillNo", js.getString("MchBillNo")).apply();
                    getMyHandler().setMessage("发起支付");
                    PayTask alipay = new PayTask(getActivity());
                    // payV2 blocks this worker thread until Alipay returns. Its result is only
                    // logged, and the server query in checkOrder decides the outcome whether the
                    // user paid or cancelled.
                    String result = alipay.payV2(js.getString("orderData"), true);
                    TLog.i("支付结果:" + result);
                    checkOrder();
                } catch (Exception e) {
                    e.printStackTrace();
                    getMyHandler().hideMessage();
                    getMyHandler().toast("订单生成异常");
                }
            } else {
                getMyHandler().hideMessage();
                getMyHandler().toast("生成订单失败");
            }
        }).start();
    }

    private void checkOrder() {
        // Runs on the caller's thread: the UI thread from onResp or the Alipay worker thread.
        getMyHandler().showMessage("确认支付结果");
        new Thread(() -> {
            // With no stored bill number, the query is sent with an empty string.
            ReturnData r = MyApi.queryBuyMemberOrder(MyApplication.getUser_2().getToken(), sp.getString("MemberMchBillNo", ""));
            if (r.getStatus() == 0) {
                sp.edit().remove("MemberMchBillNo").apply();
                // The reload redraws the membership view through message 134 once the server
                // confirms.
                loadMember();
                getMyHandler().toast("支付成功");
            } else {
                // Only this exact server text counts as pending. The bill number is kept so the
                // next loadMember checks it again; any other failure only shows a toast.
                if (r.getData().equals("正在支付中")) {
                    getMyHandler().hideMessage();
                    getMyHandler().toast("正在支付中,请稍后查看");
                } else {
                    getMyHandler().hideMessage();
                    getMyHandler().toast("支付失败");
                }
            }
        }).start();
    }


    @Override
    public void onHandler(Message msg) {
        super.onHandler(msg);
        if (msg.what == 134) {
            // The view is redrawn from the stored user, not from the message payload.
            if (MyApplication.getUser_2().getMemberLevel() > 0) {
                ((TextView) findViewById(R.id.Fragment_Mine_Layout_Txt_VIP)).setText("我的[VIP会员]");
                txtTime.setText("有效期:" + MyApplication.getUser_2().getExpirationTime());
                findViewById(R.id.Fragment_Mine_Txt_VipTip).setVisibility(View.VISIBLE);
            } else {
                ((TextView) findViewById(R.id.Fragment_Mine_Layout_Txt_VIP)).setText("VIP会员");
                txtTime.setText("立即激活");
                // INVISIBLE, not GONE, keeps the tip's space in the layout.
                findViewById(R.id.Fragment_Mine_Txt_VipTip).setVisibility(View.INVISIBLE);
            }
            txtTime.setVisibility(View.VISIBLE);
        } else if (msg.what == 9) {
            getMyHandler().hideMessage();
            new TipDefaultDialog(getActivity(), "网络异常-111!").setPositiveOnClick((dialog, which) -> {
                dialog.cancel();
                loadMember();
            }, "重试").show();
        }
    }
}
