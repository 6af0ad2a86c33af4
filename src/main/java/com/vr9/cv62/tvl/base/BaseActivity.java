/*
 * Template for screens built on the SDK's base activity. The SDK calls getBaseLayout and
 * initBaseView, which defer to getLayout and to initView after the views are bound. It also
 * provides shared helpers for clicks, notch padding and press scaling. It fans one EventBus
 * subscription out to many listeners, forwards permission results to one listener, and releases
 * EventBus and the binding in onDestroy.
 */
package com.vr9.cv62.tvl.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ads.event.MessageEvent;
import common.app.core.util.TaxHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: inflates getLayout(), binds it with ButterKnife before initView, and
 * passes EventBus messages to every listener registered through createEventBus.
 */
public abstract class BaseActivity extends BFYBaseActivity {
    /**
     * Set by a subclass before it requests permissions; only the most recently set listener
     * receives results.
     */
    public PermissionsListener permissionsListener;
    public Unbinder unbinder;
    /**
     * Listeners are added but never removed here; each one is called once per event for as long as
     * the screen lives.
     */
    public List<OnEventBusListener> eventBusListeners = new ArrayList<>();

    public abstract int getLayout();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public int getBaseLayout() {
        return getLayout();
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // Binding comes first, so fields injected by ButterKnife are ready inside initView.
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    @Override
    public void initAnylayerShow() {
    }

    /**
     * True when called again within 500 ms of the last accepted click, on any screen.
     */
    public static boolean isFastClick() {
        return TaxHelper.isFastClick();
    }

    public void addClick(int[] ids, ClickListener listener) {
        for (int id : ids) {
            // Every id must exist in the current layout; otherwise findViewById returns null and
            // this line throws.
            findViewById(id).setOnClickListener(listener::onClick);
        }
    }

    public void setStatusHeight(View view) {
        TaxHelper.adjustNotch(this, view);
    }

    /**
     * Shrinks the view a little while it is pressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void addScaleTouch(View view) {
        view.setOnTouchListener((v, event) -> {
            // Only ACTION_DOWN shrinks the view to 0.9; any other action, including MOVE, UP and
            // CANCEL, restores it to 1.
            float scale = event.getAction() == MotionEvent.ACTION_DOWN ? 0.9f : 1f;
            v.setScaleX(scale);
            v.setScaleY(scale);
            // Returning false leaves the event unconsumed, so the view's click handling still
            // runs.
            return false;
        });
    }

    /**
     * Registers this screen with EventBus on the first call; every listener hears every event.
     */
    public void createEventBus(OnEventBusListener listener) {
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check avoids the exception EventBus throws when the same subscriber
            // registers twice.
            EventBus.getDefault().register(this);
        }
        eventBusListeners.add(listener);
    }

    public void postEventBus(int code, Object data) {
        EventBus.getDefault().post(new MessageEvent(code, data));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Runs on the main thread; listeners are called in the order they were added.
        for (OnEventBusListener listener : eventBusListeners) {
            listener.onMessageEvent(event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Screens that never set a listener still get the base permission handling.
        if (permissionsListener != null) {
            permissionsListener.onResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public interface ClickListener {
        void onClick(View view);
    }

    public interface OnEventBusListener {
        void onMessageEvent(MessageEvent event);
    }

    public interface PermissionsListener {
        void onResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
