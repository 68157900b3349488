/*
 * Drives the account screen. onCreateView inflates the layout, caches the preferences and text
 * views, wires one click listener and registers the purchase launcher. refresh() sets the
 * free-trial label and starts a worker thread that loads the user state. That thread then posts
 * message 134, or 9 on failure, to the UI handler, and handleMessage redraws the login, avatar and
 * VIP views. The version check and account closing also run on worker threads and post their
 * results back. Shared state comes from AppState.userInfo, CoreApplication's VIP info and the
 * static jumpShop flag.
 */
package app.resources;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.PermissionUtils;
import com.cyrilin.core.CoreApplication;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.activity.AuthorizationActivity;
import com.telnelix.phonebak.activity.BuyMemberActivity;
import com.telnelix.phonebak.activity.ContactActivity;
import com.telnelix.phonebak.activity.DeviceActivity;
import com.telnelix.phonebak.activity.PrivacyActivity;
import com.telnelix.phonebak.activity.WxLoginActivity;

public class MineFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Static, so other code can set it before the screen refreshes. The next 134 message clears it
     * and opens the purchase screen once.
     */
    public static boolean jumpShop = false;
    private SharedPreferences preferences;
    /**
     * Assigned in onCreateView with an empty result callback, so openBuyVip only works after the
     * view has been created.
     */
    private ActivityResultLauncher<Intent> newAccountLauncher;
    private TextView vipStatus;
    private TextView tvAccount;
    private TextView tvExpiredDate;
    private TextView tvFreeDate;

    /**
     * Goes through the launcher rather than startActivity, but the result is ignored.
     */
    private void openBuyVip(){
        Intent intent = new Intent(context, BuyMemberActivity.class);
        newAccountLauncher.launch(intent);
    }

    /**
     * Runs on the worker thread from startCloseAccount, because the API call blocks. Code 0 means
     * success: the server data is shown as a toast, the stored user info is cleared, and refresh
     * is posted to the UI thread because it touches views. Any other code shows the server
     * message. The finally block hides the loading dialog opened by startCloseAccount, whether the
     * call succeeds, fails or throws.
     */
    private void closeAccount(){
        try {
            // Needs AppState.userInfo to be non-null. The close-account item is set to GONE for
            // guests in handleMessage, so it is only reachable while logged in.
            ApiResponse response = ApiClient.closeAccount(AppState.userInfo.getUserToken());
            if (response.getCode() == 0) {
                getUiHandler().showToast(response.getData());
                Analytics.clearUserInfo();
                getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        MineFragment.this.refresh();
                    }
                });
            } else {
                getUiHandler().showToast(response.getMessage());
            }
        } catch (Exception e) {
            getUiHandler().showToast(getString(R.string.Loading_Fail));
            LogUtils.logException(e);
        } finally {
            getUiHandler().hideLoading();
        }
    }

    /**
     * Shows the loading dialog before the thread starts, so closeAccount's finally always has a
     * dialog to hide.
     */
    private void startCloseAccount(){
        getUiHandler().showLoading(getString(R.string.PleaseWait));
        new Thread(new Runnable() {
            @Override
            public void run() {
                MineFragment.this.closeAccount();
            }
        }).start();
    }

    /**
     * Runs off the UI thread. Without a stored "UserToken", it skips the network fetch and only
     * signals 134, so the views show the guest state. The "1" default is never used, because
     * contains() is checked first.
     */
    private void loadUserState(){
        try{
            Analytics.init();
            if(preferences.contains("UserToken")) {
                ApiResponse userInfoResponse = ApiClient.fetchUserInfo(preferences.getString("UserToken", "1"));
                // A non-null result is text for the user; null means there is nothing to show.
                String result = Analytics.getUserMessage(userInfoResponse);//处理用户信息状态
                if(result != null)
                    getUiHandler().showToast(result);
            }
            getUiHandler().sendEmptyMessage(134);
            getUiHandler().hideLoading();
        }
        catch (Exception e){
            e.printStackTrace();
            // The handler is checked for null because this catch may run after the fragment has
            // lost it. Message 9 opens the retry dialog.
            if(getUiHandler() != null){
                getUiHandler().hideLoading();
                getUiHandler().sendEmptyMessage(9);
            }
        }
    }

    /**
     * Sends the local version 53 and the device id. On code 0, the JSON data is parsed into
     * VersionInfo, stored globally, and showUpdateResult is posted to the UI thread. Every failure
     * path shows the same "failed to get data" toast. The finally block hides the loading dialog
     * opened by checkVersion.
     */
    private void versionCheck(){
        try {
            ApiResponse response = ApiClient.fetchVersionInfo(53, AppState.deviceId);
            if(response.getCode()  == 0){
                // Gson returns null for null or empty input, hence the null check below.
                VersionInfo versionInfo = Analytics.getGson().fromJson(response.getData(), VersionInfo.class);
                if(versionInfo!=null){
                    CoreApplication.setVersionInfo(versionInfo);
                    getUiHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            showUpdateResult();
                        }
                    });
                }
                else
                    getUiHandler().showToast("获取数据失败");
            }
            else
                getUiHandler().showToast("获取数据失败");
        } catch (Exception e) {
            getUiHandler().showToast("获取数据失败");
            LogUtils.logException(e);
        } finally {
            getUiHandler().hideLoading();
        }
    }

    private void showUpdateResult(){
        // Example: with local 53 and a server versionCode of 54, the update dialog opens. A server
        // value of 53 or lower gives the "already latest" toast.
        int localVersion = 53;
        if(localVersion < CoreApplication.getVersionInfo().getVersionCode()){
            new UpdateDialog(getContext(), CoreApplication.getVersionInfo(), getActivity()).setNegativeListener((dialog,which)->{dialog.cancel();}).show();
        }
        else
            getUiHandler().showToast("已经是最新版本");
    }

    @Override
    public void handleMessage(Message msg){
        super.handleMessage(msg);
        // Message 134 redraws the account area from AppState and the stored VIP info.
        if (msg.what == 134){
            if(AppState.userInfo == null) {
                findView(R.id.Fragment_Mine_Layout_Item_LoginOut).setVisibility(View.GONE);
                findView(R.id.Fragment_Mine_Layout_Item_CloseAccount).setVisibility(View.GONE);
                tvAccount.setText("游客，点击登陆");
                // Guests get the launcher icon as avatar.
                DisplayUtils.getLoader(getContext()).placeholder(R.mipmap.ic_launcher).into((ImageView) findView(R.id.Fragment_Mine_Img_UserHead));
            }
            else{
                tvAccount.setText(String.format("用户ID：%s", AppState.userInfo.getUserId()));
                findView(R.id.Fragment_Mine_Layout_Item_LoginOut).setVisibility(View.VISIBLE);
                findView(R.id.Fragment_Mine_Layout_Item_CloseAccount).setVisibility(View.VISIBLE);

                // The avatar is only reloaded when a URL is stored; error and fallback both show
                // the launcher icon.
                if(preferences.contains("HeadImgUrl")){
                    ImageView head = findView(R.id.Fragment_Mine_Img_UserHead);

                    DisplayUtils.getLoader(getContext())
                            .load(preferences.getString("HeadImgUrl", ""))
                            .error(R.mipmap.ic_launcher)
                            .fallback(R.mipmap.ic_launcher)
                            .into(head);
                }
            }

            // Example: status 1 with an expire date equal to AppState.lifetimeDate hides the
            // button and shows lifetime validity. Status 1 with any other date shows "add time"
            // and the date. Status -1 shows "Buy VIP" and the expired date. Status 0 shows "Buy
            // VIP" and "not opened".
            if(CoreApplication.getVipInfo().getStatus() > 0){
                if(CoreApplication.getVipInfo().getStatus() > 0 && CoreApplication.getVipInfo().getExpireDate().equalsIgnoreCase(AppState.lifetimeDate)) {
                    // INVISIBLE rather than GONE keeps the layout space.
                    vipStatus.setVisibility(View.INVISIBLE);
                    tvExpiredDate.setText("有效期到：终身有效");
                }else{
                    vipStatus.setVisibility(View.VISIBLE);
                    vipStatus.setText("增加时长");
                    tvExpiredDate.setText("有效期到："+CoreApplication.getVipInfo().getExpireDate());
                }
            }else{
                vipStatus.setText("购买VIP");
                vipStatus.setVisibility(View.VISIBLE);
                if(CoreApplication.getVipInfo().getStatus() == -1){
                    tvExpiredDate.setText("已过期："+CoreApplication.getVipInfo().getExpireDate());
                }else{
                    tvExpiredDate.setText("未开通");
                }
            }

            if(jumpShop){
                // The flag is cleared before opening the purchase screen, so a later 134 message
                // does not open it again.
                jumpShop = false;
                openBuyVip();
            }
        }
        else if(msg.what == 9){
            getUiHandler().hideLoading();

            new MessageDialog(getActivity(), "网络异常-111!").setFirstButton((dialog, which) -> {
                dialog.cancel();
                refreshFreeTrial();
            }, "重试").show();
        }
    }

    /**
     * The label depends only on whether the "FreeGet" key exists. View errors are swallowed so the
     * background load still starts.
     */
    private void refreshFreeTrial(){
        try{
            if(CoreApplication.getPrefs().contains("FreeGet"))
                tvFreeDate.setText("免费试用(已领取)");
            else{
                tvFreeDate.setText("免费试用");
            }

            getUiHandler().showLoading("请稍后");
        } catch (Exception ignored){}

        new Thread(new Runnable() {
            @Override
            public void run() {
                MineFragment.this.loadUserState();
            }
        }).start();
    }

    /** The member tip (as in the older fragment/MineFragment): shown for a member. */
    private void refreshVipView(boolean show){
        // Visible only when show is true and the account is a member. Otherwise it is INVISIBLE,
        // keeping its space.
        findView(R.id.Fragment_Mine_Txt_VipTip).setVisibility(show && CoreApplication.getAccount().isMember() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Shows the loading dialog first, because versionCheck hides it in its finally block.
     */
    private void checkVersion(){
        getUiHandler().showLoading("请稍后");
        new Thread(new Runnable() {
            @Override
            public void run() {
                MineFragment.this.versionCheck();
            }
        }).start();
    }

    @Override
    public void refresh() {
        super.refresh();

        getUiHandler().sendEmptyMessage(229);
        // Starts the async user-state load; the redraw itself happens later in handleMessage.
        this.refreshFreeTrial();

        refreshVipView(true);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; every id handled here is registered in onCreateView.
        if(v.getId() == R.id.Fragment_Mine_Layout_Item_Free)
            new MessageDialog(getContext(),"免费试用流量为100M，只一次机会").setTitle("提示").setFirstButton((dialog, which) -> {dialog.cancel();},"确认").show();
        else if(v.getId() == R.id.Fragment_Mine_Layout_Txt_VIP) {
            // Logged-in users go to the device screen. Guests go to login with a toast if
            // loginConfig requires it, and straight to purchase otherwise. The event is tracked in
            // all three cases.
            if(!(AppState.userInfo == null)){
                Intent intent = new Intent(getActivity(), DeviceActivity.class);
                startActivity(intent);
            } else{
                if(AppState.loginConfig.isLoginRequired()){
                    startActivity(new Intent(getActivity(),WxLoginActivity.class));
                    getUiHandler().showToast("请先登陆");
                }
                else
                    openBuyVip();
            }
            Analytics.trackEvent("mine_vip");
        }
        else if(v.getId() == R.id.Fragment_Mine_Layout_Item_Contact){
            startActivity(new Intent(getActivity(), ContactActivity.class));
            Analytics.trackEvent("mine_kefu");
        }
        else if(v.getId() == R.id.Fragment_Mine_Layout_Item_LoginOut) {
            // refresh re-runs the user-state load, so the views are redrawn after the user info is
            // cleared.
            Analytics.clearUserInfo();
            refresh();
        }
        else if(v.getId() == R.id.Fragment_Mine_Txt_Authorization){
            startActivity(new Intent(getActivity(), AuthorizationActivity.class));
        }
        else if(v.getId() == R.id.Fragment_Mine_Txt_Privacy){
            startActivity(new Intent(getActivity(), PrivacyActivity.class));
        }
        else if(v.getId() == R.id.Fragment_Mine_Layout_Item_CheckVersion) {
            checkVersion();
            Analytics.trackEvent("mine_update");
        }
        else if(v.getId() == R.id.Fragment_Mine_Layout_UserData){
            // Only reacts for guests, opening login; logged-in taps do nothing.
            if (AppState.userInfo == null) {
                startActivity(new Intent(getActivity(), WxLoginActivity.class));
            }
        }
        else if(v.getId() == R.id.Fragment_Mine_Layout_Item_CloseAccount){
            // Only the second button starts closing; the first just dismisses the dialog.
            new MessageDialog(getContext(), getString(R.string.CloseAccount_Tip)).setTitle(getString(R.string.Hint)).setFirstButton((dialog, which) -> {
                dialog.cancel();
            },"算了").setSecondButton((dialog, which) -> {
                dialog.cancel();
                startCloseAccount();
            }, getString(R.string.Confirm)).show();
        }
        else if(v.getId() == R.id.Fragment_Mine_Layout_Item_Permission){
            PermissionUtils.launchAppDetailsSettings();
        } else if (v.getId() == R.id.Fragment_Mine_Layout_Item_Evaluate) {
            new EvaluateDialog(getContext()).show();
        }
    }

    @Override
    public void checkInstant(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must be inflated before the findView calls below.
        rootView = inflater.inflate(R.layout.fragment_mine, container,false);
        setTitle("我的");

        preferences = CoreApplication.getPrefs();
        vipStatus = findView(R.id.Fragment_Mine_Layout_Txt_VIP);
        tvAccount = findView(R.id.Fragment_Mine_Txt_AccountID);
        tvExpiredDate = findView(R.id.Fragment_Mine_Txt_ExpirationTime);
        tvFreeDate = findView(R.id.Fragment_Mine_Layout_Item_FreeTxt);

        this.findView(R.id.Fragment_Mine_Layout_Item_Free).setOnClickListener(this);
        this.findView(R.id.Fragment_Mine_Layout_Txt_VIP).setOnClickListener(this);
        this.findView(R.id.Fragment_Mine_Layout_Item_Contact).setOnClickListener(this);
        this.findView(R.id.Fragment_Mine_Layout_Item_LoginOut).setOnClickListener(this);

        this.findView(R.id.Fragment_Mine_Layout_Item_CheckVersion).setOnClickListener(this);
        this.findView(R.id.Fragment_Mine_Txt_Authorization).setOnClickListener(this);
        this.findView(R.id.Fragment_Mine_Txt_Privacy).setOnClickListener(this);
        this.findView(R.id.Fragment_Mine_Layout_UserData).setOnClickListener(this);
        this.findView(R.id.Fragment_Mine_Layout_Item_CloseAccount).setOnClickListener(this);
        this.findView(R.id.Fragment_Mine_Layout_Item_Evaluate).setOnClickListener(this);
        this.findView(R.id.Fragment_Mine_Layout_Item_Permission).setOnClickListener(this);
        // The displayed serial is the stored serial number plus a fixed offset, not the raw value.
        int temp = CoreApplication.getVipInfo().getSerialNumber()+7758258;
        ((TextView)findView(R.id.Fragment_Mine_Txt_UserID)).setText(String.format("本机序列号：%s",temp));
        ((TextView)findView(R.id.Fragment_Mine_Txt_CurrentVersion)).setText("当前版本:1.0.53");

        refreshVipView(true);
        // Registered during view creation, because the Activity Result API requires registration
        // before the fragment is started.
        newAccountLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {});
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
