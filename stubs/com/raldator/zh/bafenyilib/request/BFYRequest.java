// Stand-in for the maker's app SDK (bafenyilib) BFYRequest: the SDK and its config server are
// not served by any registry here, so every request fails and stored params stay as they are.
package com.raldator.zh.bafenyilib.request;

public class BFYRequest {

    public static void getTimeStamp(BFYRequestListener.TimeStampResult listener) {
        listener.onResult(false, "");
    }

    public static void getParams(String timeStamp, String lastUpdateTime, BFYRequestListener.GetParamsResult listener) {
        listener.onResult(false);
    }
}
