/*
 * Shows the fragment_online layout with no further setup; finishCreateView does nothing after the
 * view is created.
 */
package com.vr9.cv62.tvl.fragment.xm;

import android.os.Bundle;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

public class OnlineFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online;
    }

    @Override
    public void finishCreateView(Bundle state) {

    }
}
