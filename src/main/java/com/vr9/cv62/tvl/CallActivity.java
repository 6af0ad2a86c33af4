/*
 * Runs an incoming-call style screen. initView fills the caller picture and two text fields from
 * the intent's "type" extra and starts a sound. After 3000 ms it pauses the sound and swaps the
 * start panel for the answer controls. onTouch drags the slide indicator by changing its margins;
 * on release, slideOut or slideBack animate it, and the isSlideLocked flag they share keeps new
 * drags out while that sequence runs. The static SoundPlayer.mediaPlayer is released and cleared
 * both by the tvNo button and in onDestroy, while back presses and tvBack go through confirmExit.
 */
package com.vr9.cv62.tvl;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;
import com.nineoldandroids.view.ViewHelper;

import com.vr9.cv62.tvl.base.BaseActivity;

import app.ads.AdDialogListener;
import app.ads.AdManager;

import app.main.core.common.util.SoundPlayer;
import common.view.core.util.DensityUtils;

public class CallActivity extends BaseActivity implements View.OnTouchListener {
    @BindView(R.id.tvBack)
    public TextView tvBack;
    @BindView(R.id.iv_people)
    public ImageView iv_people;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.iv_fore)
    public ImageView iv_fore;
    @BindView(R.id.ivSlideIndicator)
    public ImageView ivSlideIndicator;
    @BindView(R.id.rtl_start)
    public RelativeLayout rtl_start;
    @BindView(R.id.tv_tips)
    public TextView tv_tips;

    /**
     * The three arrays are parallel and indexed by the "type" extra minus one, so type must be 1
     * to 4 unless it is -1.
     */
    public int[] peopleIcons = new int[]{R.mipmap.icon_people_1, R.mipmap.icon_people_2, R.mipmap.icon_people_3, R.mipmap.icon_people_4};
    public String[] peopleNames = new String[]{"李媛媛", "叶一洁", "张小纤", "林伟立"};
    public String[] peopleServiceYears = new String[]{"服务工龄:15年", "服务工龄:9年", "服务工龄:3年", "服务工龄:6年"};
    /**
     * True from the end of slideOut until slideBack finishes; while set, onTouch refuses a new
     * drag.
     */
    public boolean isSlideLocked;
    /**
     * Raw X of the last applied move, used for per-event deltas; downRawX is where the press
     * started and dragOffset the total distance from it.
     */
    public int lastRawX;
    public int downRawX;
    public int dragOffset;
    /**
     * Set while the exit dialog is open so that repeated back presses don't open another one.
     */
    public boolean isExiting = false;

    /**
     * Animates the indicator from the view's current translation to minus its left margin over 200
     * ms; the end callback clears dragOffset and isSlideLocked so dragging works again.
     */
    public final void slideBack(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        AnimationBuilder animator = ViewAnimator.animate(ivSlideIndicator);
        animator.translationX(ViewHelper.getTranslationX(view), -layoutParams.leftMargin);
        animator.interpolator(new AccelerateInterpolator());
        animator.duration(200L);
        animator.onStop(() -> {
            dragOffset = 0;
            isSlideLocked = false;
        });
        animator.start();
    }

    public final void slideOut(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        AnimationBuilder animator = ViewAnimator.animate(ivSlideIndicator);
        // The end point is 235 dp minus the current left margin minus 80 dp, so it accounts for
        // how far the margins have already moved the view.
        animator.translationX(ViewHelper.getTranslationX(view), DensityUtils.dp2px(235f) - layoutParams.leftMargin - DensityUtils.dp2px(80f));
        animator.interpolator(new AccelerateInterpolator());
        animator.duration(100L);
        animator.onStop(() -> {
            dragOffset = 0;
            // Locking here, before the delayed slideBack, keeps touches out during the 200 ms
            // pause and the return animation.
            isSlideLocked = true;
            // Return the indicator to its start position shortly after it slid out
            view.postDelayed(() -> {
                slideBack(view);
            }, 200);
        });
        animator.start();
    }
    
    @Override
    public int getLayout() {
        return R.layout.activity_call;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvBack.setVisibility(View.GONE);
        addClick(new int[]{R.id.tvBack, R.id.tvNo}, view -> {
            switch (view.getId()) {
                case R.id.tvBack:
                    confirmExit();
                    break;
                case R.id.tvNo:
                    // Releasing and nulling the shared player means the delayed pause and
                    // onDestroy see null and skip it.
                    if (SoundPlayer.mediaPlayer != null) {
                        SoundPlayer.mediaPlayer.release();
                        SoundPlayer.mediaPlayer = null;
                    }
                    finish();
                    break;
            }
        });
        // getIntExtra defaults to 1, so a missing extra shows the first entry, while -1 leaves the
        // caller views unfilled.
        if (getIntent().getIntExtra("type", 1) != -1) {
            iv_people.setImageResource(peopleIcons[getIntent().getIntExtra("type", 1) - 1]);
            tv_name.setText(peopleNames[getIntent().getIntExtra("type", 1) - 1]);
            tv_time.setText(peopleServiceYears[getIntent().getIntExtra("type", 1) - 1]);
        }
        ivSlideIndicator.setOnTouchListener(this);
        SoundPlayer.play(this, R.raw.xiaoxinqing);
        // After the ringing phase, stop the sound and show the answer controls
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            MediaPlayer player = SoundPlayer.mediaPlayer;
            if (player != null) {
                player.pause();
            }
            // unbind in the bindings sets rtl_start to null; if that happened before this 3000 ms
            // task runs, it stops instead of touching the views.
            if (rtl_start == null) {
                return;
            }
            rtl_start.setVisibility(View.GONE);
            iv_fore.setVisibility(View.VISIBLE);
            tv_tips.setVisibility(View.VISIBLE);
            tvBack.setVisibility(View.VISIBLE);
        }, 3000);
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    public final void confirmExit() {
        // The flag is cleared in both dialog callbacks, so a new exit request is accepted once the
        // dialog closes either way.
        if (isExiting) return;
        isExiting = true;
        AdManager.showExitAd(this, 8, new AdDialogListener() {
            @Override
            public void onConfirm() {
                isExiting = false;
                finish();
            }

            @Override
            public void onCancel() {
                isExiting = false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (SoundPlayer.mediaPlayer != null) {
            SoundPlayer.mediaPlayer.release();
            SoundPlayer.mediaPlayer = null;
        }
    }

    // Drags the slide indicator horizontally; releasing it far enough plays the slide-out animation
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A locked indicator refuses the gesture; returning false means this listener gets
                // no further events of it.
                if (isSlideLocked) return false;
                lastRawX = (int) event.getRawX();
                downRawX = (int) event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // dx is the movement since the last applied event and dragOffset the total since
                // the press, e.g. a press at 100 px moved to 130 px gives dx 30, so the left
                // margin grows by 30 and the right margin shrinks by 30.
                int dx = (int) event.getRawX() - lastRawX;
                dragOffset = (int) event.getRawX() - downRawX;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                int left = layoutParams.leftMargin + dx;
                int right = layoutParams.rightMargin - dx;
                // Moves that would put the indicator left of its start or past 315 - 60 - 10 dp
                // are dropped without updating lastRawX, so the next accepted dx still counts from
                // the last applied position.
                if (dragOffset <= 0 || dragOffset > DensityUtils.dp2px(315f) - DensityUtils.dp2px(60f) - DensityUtils.dp2px(10f))
                    return true;
                layoutParams.setMargins(left, 0, right, 0);
                view.setLayoutParams(layoutParams);
                lastRawX = (int) event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
                // A release past 315 - 60 - 20 dp, 10 dp short of the move limit, counts as a
                // completed slide; anything shorter springs back.
                if (Math.abs(dragOffset) > DensityUtils.dp2px(315f) - DensityUtils.dp2px(60f) - DensityUtils.dp2px(20f))
                    slideOut(view);
                else
                    slideBack(view);
                break;
        }
        return true;
    }
}
