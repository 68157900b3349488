package com.huawei.android.hms.pps.a;

import android.os.IBinder;
import android.os.IInterface;

public interface b extends IInterface {
    String a();

    boolean b();

    abstract class a {
        public static final class a_2 implements b {
            private IBinder beg;

            /**
             * The binder is stored as given, with no null check here.
             */
            public a_2(IBinder binder) {
                beg = binder;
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
