/*
 * Fragment template: onCreateView inflates and binds, onViewCreated hands over to
 * finishCreateView, and onDestroyView releases the binding while the fragment object itself may
 * live on.
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import common.app.core.util.TaxHelper;

/**
 * Base of the app's tabs: inflates getLayoutId(), binds it with ButterKnife, then calls
 * finishCreateView.
 */
public abstract class BaseFragment extends Fragment {
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void finishCreateView(Bundle state);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after the view has been returned, so subclasses can use requireView here.
        finishCreateView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is non-null here, because onCreateView assigns it before any view exists.
        unbinder.unbind();
    }

    public void setStatusHeight(View view) {
        // requireActivity throws when the fragment is not attached.
        TaxHelper.adjustNotch(requireActivity(), view);
    }

    /**
     * Uses the activity's click window, so fast taps across fragments and screens count together.
     */
    public boolean isFastClick() {
        return BaseActivity.isFastClick();
    }
}
