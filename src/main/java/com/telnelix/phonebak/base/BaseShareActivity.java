/*
 * Shares a configured link, text or generated image to messaging apps and reports the outcome
 * through onComplete. getShareData picks a ShareConfig from MyApplication.SHARE_DATA in a daily
 * rotation. myShare fills placeholders, loads a thumbnail and, depending on the config's data
 * type, either sends a webpage through MyApplication.WXAPI or starts an ACTION_SEND intent aimed
 * at a fixed package and activity. Each send sets isSend and startTime, and onResume then reports
 * success or failure from how long the user was away. onCreate registers the activity as the
 * receiver of onReq and onResp.
 */
package com.telnelix.phonebak.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import app.resources.AppState;
import com.telnelix.phonebak.MyApplication;
import com.telnelix.phonebak.MyContext;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.TLog;
import com.telnelix.phonebak.data.ShareConfig;
import com.telnelix.phonebak.data.ShareType;
import com.telnelix.phonebak.utils.DownloadManager;
import com.telnelix.phonebak.utils.ShareDataBitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Calendar;
import java.util.List;

public abstract class BaseShareActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * Set on each send and cleared by onResume once the outcome is reported; while it is true,
     * onResp ignores responses.
     */
    protected boolean isSend = false;
    private long startTime = 0;
    private ShareType shareType;
    /**
     * These four arrays are indexed by ShareType.ordinal(), so the first four ShareType constants
     * must line up with their entries.
     */
    private final String[] APP_NAME = new String[]{"微信", "微信", "QQ", "QQ"};
    private final String[] PACKAGE_NAME = new String[]{"com.tencent.mm", "com.tencent.mm", "com.tencent.mobileqq", "com.tencent.mobileqq"};
    private final String[] PACKAGE_Activity = new String[]{"com.tencent.mm.ui.tools.ShareImgUI", "com.tencent.mm.ui.tools.ShareToTimeLineUI", "com.tencent.mobileqq.activity.JumpActivity", "com.qzone.ui.operation.QZonePublishMoodActivity"};
    private final String[] SHARE_TYPE = new String[]{"image/*", "image/*", "image/*", "image/*"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Chained assignment, so after creation both static fields point at this activity.
        AppState.currentActivity = MyApplication.WX_LISTENER = this;
    }

    private void shareWXFriendUrl(String url, String title, String contentText, Bitmap bitmap) {
        isSend = true;
        startTime = System.currentTimeMillis();
        TLog.i(String.format("URL:%s  Title:%s   Des:%s", url, title, contentText));
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = contentText;
        // The bitmap is recycled inside bmpToByteArray and cannot be used after this call; a null
        // bitmap sends no thumbnail.
        msg.thumbData = bmpToByteArray(bitmap, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // Differs from shareWXTineLineUrl only in using WXSceneSession instead of WXSceneTimeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        MyApplication.WXAPI.sendReq(req);
    }

    private void shareWXTineLineUrl(String url, String title, String contentText, Bitmap bitmap) {
        isSend = true;
        startTime = System.currentTimeMillis();
        TLog.i(String.format("URL:%s  Title:%s   Des:%s", url, title, contentText));
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = contentText;
        msg.thumbData = bmpToByteArray(bitmap, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        MyApplication.WXAPI.sendReq(req);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void shareImageSys(ShareType shareType, String title, String des, File file) {
        // When the target package is missing, a toast is shown instead of sending; isSend stays
        // unchanged, so onResume reports nothing new.
        if (!isInstall(this, PACKAGE_NAME[shareType.ordinal()])) {
            myHandler.toast("请先安装" + APP_NAME[shareType.ordinal()]);
            return;
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        // The explicit component sends straight to that app's activity with no chooser;
        // startActivity throws ActivityNotFoundException if that activity is absent.
        intent.setComponent(new ComponentName(PACKAGE_NAME[shareType.ordinal()], PACKAGE_Activity[shareType.ordinal()]));

        //图片分享
        intent.setType(SHARE_TYPE[shareType.ordinal()]);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        //给定Title文字

        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        //给定key=Intent.EXTRA_TEXT;的 内容文字
        intent.putExtra(Intent.EXTRA_TEXT, des);
        intent.putExtra("Kdescription", des);//微信分享
        startActivity(intent);
        this.shareType = shareType;
        isSend = true;
        startTime = System.currentTimeMillis();
    }

    private void shareTxtSys(ShareType shareType, String subject, String contentText, String url) {
        if (!isInstall(this, PACKAGE_NAME[shareType.ordinal()])) {
            myHandler.toast("请先安装" + APP_NAME[shareType.ordinal()]);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(PACKAGE_NAME[shareType.ordinal()], PACKAGE_Activity[shareType.ordinal()]));

        //文字分享
        intent.setType("text/plain");

        //给定Title文字
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);

        //给定key=Intent.EXTRA_TEXT;的 内容文字
        intent.putExtra(Intent.EXTRA_TEXT, contentText + "\n" + url);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        this.shareType = shareType;
        startTime = System.currentTimeMillis();
        isSend = true;
    }

    public void share(ShareType shareType) throws Exception {
        myShare(shareType, getShareData());
    }

    /**
     * Null or empty input yields "". Otherwise the [AppName], [AppTitle], [Char] and [Code]
     * placeholders are replaced, [Code] with a number computed from the current user's ID.
     */
    private String checkString(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        value = value.replace("[AppName]", "PhoneBak")
                .replace("[AppTitle]", getResources().getString(R.string.app_name))
                .replace("[Char]", MyContext.getRandomChar())
                .replace("[Code]", String.valueOf(7758258 + MyApplication.getUser_2().getID()));
        return value;
    }

    public void myShare(ShareType shareType, ShareConfig config) throws Exception {
        String url;
        String title;
        String des;
        // A self-URL config uses the current user's share URL; the title and text come from the
        // config in both branches.
        if (config.isSelfUrl()) {
            url = MyApplication.getUser_2().getShareUrl();
            title = config.getTitle();
            des = config.getMark();
        } else {
            url = config.getUrl();
            title = config.getTitle();
            des = config.getMark();
        }

        url = checkString(url);
        title = checkString(title);
        des = checkString(des);
        Bitmap bitmap = null;
        // An icon string longer than 10 characters is downloaded to getIconSavePath and decoded,
        // and anything shorter falls back to the launcher icon. A file that cannot be decoded
        // leaves bitmap null, which gives a share with no thumbnail.
        if (config.getIcon().length() > 10) {
            String file = DownloadManager.downFileToCache(config.getIcon(), config.getIconSavePath(), false, null);
            bitmap = BitmapFactory.decodeFile(file);
        } else {
            bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        }
        TLog.i(String.format("URL:%s  Title:%s   Des:%s", url, title, des));
        TLog.i(config.getJson());
        // Type 0 sends a webpage through WXAPI: ShareType.WX goes to shareWXFriendUrl and any
        // other type goes to shareWXTineLineUrl.
        if (config.getDataType() == 0) {
            this.shareType = shareType;
            if (shareType == ShareType.WX) {
                shareWXFriendUrl(url, title, des, bitmap);
            } else {
                shareWXTineLineUrl(url, des, des, bitmap);
            }
        }
        // Type 2 sends the text plus the URL by intent; WX and WXFriend use the WX array entries
        // and every other type uses the QQ entries.
        if (config.getDataType() == 2) {
            if (shareType == ShareType.WXFriend || shareType == ShareType.WX) {
                shareTxtSys(ShareType.WX, title, des, url);
            } else {
                shareTxtSys(ShareType.QQ, title, des, url);
            }
        } else if (config.getDataType() == 3) {
            // No share picture (background not had, or not written): the share fails.
            String picture = ShareDataBitmap.createBitmap(config, url);
            // A null picture reports failure at once; QZone is sent through the QQ entries and
            // other types through their own entries.
            if (picture == null) {
                onComplete(false, shareType, null);
            } else if (shareType == ShareType.QZone) {
                shareImageSys(ShareType.QQ, title, des, new File(picture));
            } else {
                shareImageSys(shareType, title, des, new File(picture));
            }
        }
    }

    public ShareConfig getShareData() {
        // Loaded once from the saved ShareConfig JSON and then cached in the static field.
        if (MyApplication.SHARE_DATA == null) {
            MyApplication.SHARE_DATA = MyContext.formShareConfig(MyApplication.getSP().getString("ShareConfig", null));
        }
        SharedPreferences sp = this.getSharedPreferences("ShareTime", MODE_PRIVATE);
        Calendar calendar = Calendar.getInstance();
        // Per-day counter key; a new day clears the previous counters
        String countKey = "Count" + Integer.parseInt(String.format("%s%s", calendar.get(Calendar.YEAR), calendar.get(Calendar.DAY_OF_YEAR)));
        if (!sp.contains(countKey)) {
            sp.edit().clear().putInt(countKey, 0).apply();
        }
        int i = sp.getInt(countKey, 0);
        int j = 0;
        ShareConfig data = null;
        // Walks at most size items starting from i and wraps to 0. A round config is reused on
        // every visit, while a non-round config is used only once per day, tracked by a
        // countKey_IsShare_index flag. Example: with 3 configs and the counter at 1, if config 1
        // is non-round and unused, it is flagged and returned and the counter becomes 2.
        while (true) {
            j++;
            if (i >= MyApplication.SHARE_DATA.size()) {
                i = 0;
            }
            data = MyApplication.SHARE_DATA.get(i);
            // Once every item has been checked, the item at the wrapped index is returned even if
            // it was already used today; an empty list throws at the get above.
            if (j > MyApplication.SHARE_DATA.size()) {
                break;
            }
            if (data.isRound()) {
                break;
            }
            if (!sp.contains(countKey + "_IsShare_" + i)) {
                sp.edit().putBoolean(countKey + "_IsShare_" + i, true).apply();
                break;
            }
            i++;
        }
        // Stores the index after the chosen one, so the next call starts past it.
        i++;
        sp.edit().putInt(countKey, i).apply();
        return data;
    }

    /**
     * 图片压缩
     *
     * @param bmp         要压缩的图片
     * @param needRecycle 是否回收掉压缩用的图片
     * @return 图片的字节数组 byte[]，bmp 为 null 时返回 null（分享不带缩略图）
     */
    public static byte[] bmpToByteArray(Bitmap bmp,
                                        final boolean needRecycle) {
        // A null bitmap gives null, so the share carries no thumbnail.
        if (bmp == null) {
            return null;
        }
        // Only the width is tested: a bitmap wider than 120 px becomes a 120x120 copy, and the
        // original is recycled whatever needRecycle says.
        if (bmp.getWidth() > 120) {

            Bitmap scaled = Bitmap.createScaledBitmap(bmp, 120, 120, true);
            bmp.recycle();
            bmp = scaled;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 60 does not change the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 60, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final void onReq(BaseReq baseReq) {

    }

    protected abstract void onComplete(boolean success, ShareType shareType, Object msg);

    public static String buildTransaction(final String type) {
        // For example, type "webpage" gives "webpage" followed by the current millisecond time,
        // and null gives the time alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public final void onResp(BaseResp resp) {
        // Only responses that arrive while isSend is false reach onComplete, always tagged
        // ShareType.WX and counted as success only for ERR_OK; the early return also skips the log
        // line.
        if (isSend) {
            return;
        } else if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            onComplete(false, ShareType.WX, resp);
        } else {
            onComplete(true, ShareType.WX, resp);
        }
        TLog.i("结果" + resp.errStr + "    " + resp.errCode);
    }

    /**
     * Scans every installed package name, ignoring case, and stops at the first match.
     */
    private boolean isInstall(Context context, String packageName) {
        boolean canUse = false;
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            String name = packageInfos.get(i).packageName;
            if (name.equalsIgnoreCase(packageName)) {
                canUse = true;
                break;
            }
        }
        return canUse;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A return within 3s to 60s after sending is treated as a successful share
        if (isSend) {
            // Cleared first so each send is reported only once. The elapsed time must be strictly
            // between 3000 and 60000 ms: returning after 5 s counts as success, and returning
            // after 2 s or 90 s counts as failure.
            isSend = false;
            if ((System.currentTimeMillis() - startTime) > 3000 && (System.currentTimeMillis() - startTime) < 1000 * 60) {
                onComplete(true, shareType, null);
                TLog.i("分享成功");
            } else {
                onComplete(false, shareType, null);
                TLog.i("分享失败");
            }
        }
    }
}
