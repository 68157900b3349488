/*
 * Starts the imported identifier SDK with this object as its callback and caches the identifiers
 * it reports in static fields. loadOaid begins initialisation, logs the returned status code and
 * sets isAsync for the asynchronous case. OnSupport then stores the supplier's OAID, VAID and
 * AAID, copies the OAID into AppState.deviceId and shuts the supplier down.
 */
package app.resources;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;

/**
 * 获取OAID
 */
public class OaidListener implements IIdentifierListener {
    public static String oaid;
    private static String vaid;
    private static String aaid;
    //标记异步获取接口
    public static boolean isAsync;

    private int initWithSdkInstance(Context context) {
        MdidSdk sdk = new MdidSdk();
        return sdk.InitSdk(context, this);
    }

    //第二种初始化方式
    private int initWithHelper(Context context) {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // isAsync is cleared before the null check, so even a callback without a supplier ends the
        // async state, while any earlier identifiers stay unchanged.
        isAsync = false;
        if (supplier == null) {
            return;
        }
        oaid = supplier.getOAID();
        AppState.deviceId = oaid;
        vaid = supplier.getVAID();
        aaid = supplier.getAAID();

        supplier.shutDown();
        LogUtils.logDebug("OAID:" + oaid);
    }


    //获取OAID
    public void loadOaid(Context context) {
        int result=initWithHelper(context);
        if (result == 1008612) {
            LogUtils.logDebug("OAID:不支持的设备");
        } else if (result == 1008613) {
            LogUtils.logDebug("OAID:加载配置文件出错");
        } else if (result == 1008611) {
            LogUtils.logDebug("OAID:不支持的设备厂商");
        } else if (result == 1008614) {
            LogUtils.logDebug("OAID:获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
            isAsync = true;
        } else if (result == 1008615) {
            LogUtils.logDebug("OAID:反射调用出错");
        }

        // This line calls Log directly, so it is logged regardless of debugEnabled.
        Log.d(getClass().getSimpleName(), "return value: " + result);
    }
}
