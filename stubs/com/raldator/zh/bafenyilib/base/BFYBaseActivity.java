// Stand-in for the maker's app SDK (bafenyilib) base activity: the SDK is not served by any
// registry here. It has no swipe-back gesture; setSwipeBackEnable only keeps the flag.
package com.raldator.zh.bafenyilib.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BFYBaseActivity extends AppCompatActivity {
    public ImmersionBar mImmersionBar;
    private boolean swipeBackEnable = true;

    public abstract void onPrepareCreate();

    public abstract int getBaseLayout();

    public abstract void initBaseView(Bundle savedInstanceState);

    public abstract void initAnylayerShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPrepareCreate();
        setContentView(getBaseLayout());
        mImmersionBar = ImmersionBar.with(this);
        initBaseView(savedInstanceState);
        initAnylayerShow();
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }
}
