/*
 * Switches between a hint panel and a small floating image by animating a bitmap snapshot of the
 * panel, held in animImage, between the two positions. Clicking the floating image runs
 * collapseToFloat, which grows the snapshot from the float's spot to the panel's spot and then
 * reveals the panel. Clicking the close button runs expandToHint, which shrinks it back and then
 * reveals the float. Both paths start three 300 ms animators together, for size, X and Y, and only
 * the size animator's end listener sets the final visibilities. showHint sets the text and opens
 * the panel automatically once per preference key.
 */
package com.calledex.tenderee.seal.mvp.view.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calledex.tenderee.common.helper.BitmapUtils;
import com.calledex.tenderee.common.util.StatusBarUtils;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.calledex.tenderee.seal.R;

/**
 * 动画提示View
 */
public class AnimationHintView extends FrameLayout {

    RelativeLayout hintLayout;

    ImageView floatImage;

    ImageView animImage;

    /**
     * Its alpha follows the scale value in both animations, and it is hidden only at the end of
     * the shrink path.
     */
    FrameView frameView;

    TextView hintText;

    public AnimationHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // With a null parent the inflated root's layout_* attributes are dropped, so addView gives
        // it FrameLayout's default match-parent params.
        View view = View.inflate(getContext(), R.layout.seal_animation_hint_view, null);
        addView(view);
        hintLayout = view.findViewById(R.id.ll_hint_view);
        floatImage = view.findViewById(R.id.iv_float_view);
        animImage = view.findViewById(R.id.iv_anim_view);
        frameView = view.findViewById(R.id.frame_view);
        hintText = view.findViewById(R.id.tv_hint);

        // The click listeners are attached on a later pass of the UI message queue, after the
        // constructor has returned.
        post(new Runnable() {
            @Override
            public void run() {
                floatImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Ignores the click unless the floating image is shown; both animation
                        // paths set it INVISIBLE as soon as they start.
                        if (view.getVisibility() == View.VISIBLE) {
                            collapseToFloat();
                        }
                    }
                });

                findViewById(R.id.btn_close).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Runs the shrink path only while the close button itself is visible.
                        if (view.getVisibility() == View.VISIBLE) {
                            expandToHint();
                        }
                    }
                });
            }
        });
    }

    /**
     * 小球展开成提示区域
     */
    private void collapseToFloat() {
        // INVISIBLE rather than GONE keeps the panel laid out, so its size and window position can
        // still be read below.
        hintLayout.setVisibility(INVISIBLE);
        animImage.setVisibility(VISIBLE);
        //截屏提示区域
        Bitmap bgShotBitmap = BitmapUtils.captureView(hintLayout);
        animImage.setImageBitmap(bgShotBitmap);
        floatImage.setVisibility(INVISIBLE);
        int[] floatPos = {0, 0};
        int[] hintPos = {0, 0};
        floatImage.getLocationInWindow(floatPos);
        hintLayout.getLocationInWindow(hintPos);
        // Window coordinates are shifted up by the status bar height before they are used as
        // animImage's X and Y; e.g. a float at window y 300 with a 72 px bar starts at y 228.
        floatPos[1] = floatPos[1] - StatusBarUtils.getStatusBarHeight(getContext());
        hintPos[1] = hintPos[1] - StatusBarUtils.getStatusBarHeight(getContext());
        animImage.setX(floatPos[0]);
        animImage.setY(floatPos[1]);

        //宽和高的动画 x坐标的动画 Y坐标的动画
        animateScale(hintLayout.getMeasuredWidth(), hintLayout.getMeasuredHeight(), 0.1f, 1f, true);
        animateX(floatPos[0], hintPos[0]);
        animateY(floatPos[1], hintPos[1]);
        // Shown at the start so it fades in as its alpha follows the scale from 0.1 to 1.
        frameView.setVisibility(VISIBLE);
    }

    /**
     * 提示区域收缩成小球
     */
    private void expandToHint() {
        // animImage takes the panel's full current size first, because the scale animator edits
        // these params in place from that starting size.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(hintLayout.getWidth(), hintLayout.getHeight());
        animImage.setLayoutParams(params);
        //截屏提示区域
        Bitmap bgShotBitmap = BitmapUtils.captureView(hintLayout);
        animImage.setImageBitmap(bgShotBitmap);
        hintLayout.setVisibility(INVISIBLE);
        floatImage.setVisibility(INVISIBLE);
        animImage.setVisibility(VISIBLE);
        int[] hintPos = {0, 0};
        int[] floatPos = {0, 0};
        hintLayout.getLocationInWindow(hintPos);
        floatImage.getLocationInWindow(floatPos);
        // The first animation frame overwrites these raw window X and Y with the
        // status-bar-adjusted values computed next.
        animImage.setX(hintPos[0]);
        animImage.setY(hintPos[1]);
        hintPos[1] = hintPos[1] - StatusBarUtils.getStatusBarHeight(getContext());
        floatPos[1] = floatPos[1] - StatusBarUtils.getStatusBarHeight(getContext());
        // Scale 1 down to 0.1. Passing false makes the end listener show the float and hide both
        // the panel and frameView.
        animateScale(hintLayout.getWidth(), hintLayout.getHeight(), 1f, 0.1f, false);
        animateX(hintPos[0], floatPos[0]);
        animateY(hintPos[1], floatPos[1]);
    }

    /**
     * Sets animImage's layout width and height to origin × value and sets frameView's alpha to the
     * same value; e.g. at 0.5 a 600×400 origin gives 300×200 and alpha 0.5. At the end animImage
     * goes GONE and isToHint picks whether the panel or the float stays.
     */
    private void animateScale(int orginWidth, int originHeight, float start, float end, boolean isToHint) {
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                // The cast requires animImage's params to be RelativeLayout.LayoutParams, which is
                // the type expandToHint assigns.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) animImage.getLayoutParams();
                layoutParams.width = (int) (orginWidth * value);
                layoutParams.height = (int) (originHeight * value);
                frameView.setAlpha(value);
                animImage.setLayoutParams(layoutParams);
            }
        });
        animator.setDuration(300);
        animator.start();

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animImage.setVisibility(GONE);
                if (isToHint) {
                    floatImage.setVisibility(GONE);
                    hintLayout.setVisibility(VISIBLE);
                } else {
                    floatImage.setVisibility(VISIBLE);
                    hintLayout.setVisibility(GONE);
                    frameView.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Moves animImage's X in whole pixels over 300 ms, the same duration as the scale and Y
     * animators started alongside it.
     */
    private void animateX(int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (int) valueAnimator.getAnimatedValue();
                animImage.setX(value);
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    private void animateY(int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (int) valueAnimator.getAnimatedValue();
                animImage.setY(value);
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * 显示提示区域
     *
     * @param hint   提示文字
     * @param preKey 是否已展示过的存储键
     */
    public void showHint(String hint, String preKey) {
        // Starts in the floating state: panel INVISIBLE, float visible, frameView gone.
        hintLayout.setVisibility(INVISIBLE);
        floatImage.setVisibility(VISIBLE);
        frameView.setVisibility(GONE);

        // The first call for a given key opens the panel 800 ms later and stores true under that
        // key, so later calls with the same key only show the float.
        if (!PreferenceUtils.getBoolean(getContext(), preKey)) {
            postDelayed(() -> collapseToFloat(), 800);
            PreferenceUtils.putBoolean(getContext(), preKey, true);
        }
        // The text is set right away, before the delayed open takes its snapshot of the panel.
        hintText.setText(hint);
    }
}
