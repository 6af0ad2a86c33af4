// Stand-in for the MSA OAID SDK (com.bun.miitmdid): not served by any registry here. It reports
// every device as unsupported and calls no listener.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    // INIT_ERROR_DEVICE_NOSUPPORT in the SDK's result codes
    private static final int DEVICE_NOT_SUPPORTED = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return DEVICE_NOT_SUPPORTED;
    }
}
