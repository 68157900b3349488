/*
 * Declares a binder interface with a String getter and a boolean getter. Its nested Proxy keeps
 * the IBinder passed to its constructor, and every Proxy method, asBinder included, is native.
 */
package com.huawei.android.hms.pps.a;

import android.os.IBinder;
import android.os.IInterface;

public interface b extends IInterface {
    String a();

    boolean b();

    abstract class a {
        public static final class Proxy implements b {
            private IBinder remote;

            public Proxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public final native IBinder asBinder();

            @Override
            public final native String a();

            @Override
            public final native boolean b();
        }
    }
}
