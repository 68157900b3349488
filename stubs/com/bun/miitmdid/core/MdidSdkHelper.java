// Stand-in for the MIIT OAID SDK (msa_mdid, com.bun.miitmdid), which no public repository serves.
package com.bun.miitmdid.core;

import android.content.Context;

/**
 * Reads the OAID from the device maker's identifier service. This host has no such service: the
 * answer is INIT_ERROR_DEVICE_NOSUPPORT and the listener is never called.
 */
public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
