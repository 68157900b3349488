// Stand-in for the MIIT OAID SDK (msa_mdid, com.bun.miitmdid), which no public repository serves.
package com.bun.miitmdid.core;

import android.content.Context;

/** The SDK's instance form of MdidSdkHelper.InitSdk. */
public class MdidSdk {
    public int InitSdk(Context context, IIdentifierListener listener) {
        return MdidSdkHelper.InitSdk(context, true, listener);
    }
}
