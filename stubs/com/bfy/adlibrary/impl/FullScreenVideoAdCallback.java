// Stand-in for the ad SDK's (com.bfy.adlibrary) video callback; no registry serves that SDK.
package com.bfy.adlibrary.impl;

public interface FullScreenVideoAdCallback {
    void error(boolean z, String s, int i);

    void onRewardSuccessShow();

    void OnClose();
}
