/*
 * Implements ServiceConnection with both callbacks native, exposing a public flag that starts
 * false and a blocking queue that can hold at most one IBinder.
 */
package com.huawei.android.hms.pps.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class a implements ServiceConnection {
    public boolean gpc = false;
    public final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<IBinder>(1);

    @Override
    public final native void onServiceConnected(ComponentName name, IBinder service);

    @Override
    public final native void onServiceDisconnected(ComponentName name);
}
