// Stand-in for the maker's app SDK (bafenyilib) request callbacks: the SDK is not served by any
// registry here.
package com.raldator.zh.bafenyilib.request;

public interface BFYRequestListener {

    interface TimeStampResult {
        void onResult(boolean success, String timeStamp);
    }

    interface GetParamsResult {
        void onResult(boolean success);
    }
}
