/*
 * Runs a slider puzzle. The user drags a seek bar that moves a block image across a cover image,
 * and the release position is reported as a fraction of the cover width. setUp stores the bitmaps
 * and sizes the views after layout, and the seek bar drives the block's left margin. The release
 * callback times the drag and calls the DragListener. The caller then answers with ok, which shows
 * the completed cover and a success message, or with fail, which shows an error and slides the bar
 * back after a delay.
 */
package com.calledex.tenderee.common.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.SeekBar;

import com.calledex.tenderee.common.binding.VerifyCodeDialogBinding;
import com.calledex.tenderee.common.dialog.base.BaseDialog;

public class GXVerifyCodeDialog extends BaseDialog implements SeekBar.OnSeekBarChangeListener {

    VerifyCodeDialogBinding binding;

    private Bitmap cover;
    private Bitmap block;
    private Bitmap completeCover;

    private DragListener dragListener;
    private long timeTemp;
    private float timeUse;

    /**
     * The no-argument Handler posts to the looper of the thread that builds the dialog.
     */
    private final Handler handler = new Handler();

    /**
     * Re-enables the bar and animates its progress from the current value down to zero over 333
     * ms, which also moves the block back through onProgressChanged.
     */
    private final Runnable resetRun = new Runnable() {
        @Override
        public void run() {

            binding.seekBar.setEnabled(true);
            final int progress = binding.seekBar.getProgress();
            ValueAnimator animator =
                    ValueAnimator.ofFloat(1f, 0f)
                            .setDuration(333);
            animator.start();
            animator.addUpdateListener(
                    animation -> {
                        float progressAnim = (float) animation.getAnimatedValue();
                        binding.seekBar.setProgress((int) (progress * progressAnim));
                    });
        }
    };

    public GXVerifyCodeDialog(Context context) {
        super(context);
    }

    /**
     * Fades the block out over 333 ms; the view is set GONE at once and the animation plays over
     * that change.
     */
    private void blockHideAnime() {
        final AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(333);
        binding.ivBlock.setAnimation(animation);
        binding.ivBlock.setVisibility(View.GONE);
    }

    /**
     * Moves the flash view from one of its own widths to the right of its place to one width to
     * the left over 800 ms, then hides it when the animation ends.
     */
    private void flashShowAnim() {
        final TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(800);
        binding.vFlash.setAnimation(animation);
        binding.vFlash.setVisibility(View.VISIBLE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.vFlash.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void init() {
        // The bar's range is the screen width in pixels, which gives fine steps; onProgressChanged
        // scales it down to the space the block can move in.
        binding.seekBar.setMax(getContext().getResources().getDisplayMetrics().widthPixels);
        binding.seekBar.setOnSeekBarChangeListener(this);
        reset();
    }

    /**
     * Runs after layout because the container's measured width is zero before then. Example: a
     * 300x150 cover gives w2hScale 2, and a 50 px tall block gives bScale of about 0.33. With a
     * 600 px wide container the height becomes 300, the block becomes 100 px tall, and an hRatio
     * of 0.4 puts its top at 120 px.
     */
    private void setLocation(float w2hScale, final float bScale, final float hRatio) {
        binding.flContent.post(() -> {
            int cWidth = binding.flContent.getMeasuredWidth();
            int cHeight = (int) (cWidth / w2hScale);
            ViewGroup.LayoutParams lp = binding.flContent.getLayoutParams();
            lp.width = cWidth;
            lp.height = cHeight;
            binding.flContent.setLayoutParams(lp);

            ViewGroup.MarginLayoutParams blp =
                    (ViewGroup.MarginLayoutParams) binding.ivBlock.getLayoutParams();
            blp.height = (int) (cHeight * bScale);
            // The width follows the block bitmap's aspect ratio, so the block is not stretched.
            blp.width = blp.height * block.getWidth() / block.getHeight();
            blp.topMargin = (int) (cHeight * hRatio);
            binding.ivBlock.setLayoutParams(blp);

            binding.ivCover.setImageBitmap(cover);
            binding.ivBlock.setImageBitmap(block);
        });
    }

    /**
     * The bar is disabled at once, so no new drag can start before resetRun enables it again 333
     * ms later.
     */
    public void fail() {
        binding.tvFail.setVisibility(View.VISIBLE);
        handler.postDelayed(resetRun, 333);
        binding.seekBar.setEnabled(false);
    }

    @Override
    protected View getDialogView() {
        binding = VerifyCodeDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initDialog() {
        init();
        binding.ivClose.setOnClickListener(view -> dismiss());
        // dragListener must be set before the revert icon can be tapped.
        binding.ivRevert.setOnClickListener(view -> dragListener.onRevert());
    }

    public void ok() {
        binding.ivCover.setImageBitmap(completeCover);
        blockHideAnime();
        float c = timeUse > 1 ? timeUse - 1 : 0;
        int v = (int) (99f - (c / 0.1f));

        binding.llSuccess.setVisibility(View.VISIBLE);
        binding.tvSuccess.setText("只用了" + timeUse + "s，这速度简直完美");
        flashShowAnim();
        binding.seekBar.setEnabled(false);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int cWidth = binding.ivCover.getMeasuredWidth();
        int bWidth = binding.ivBlock.getMeasuredWidth();
        ViewGroup.MarginLayoutParams blp =
                (ViewGroup.MarginLayoutParams) binding.ivBlock.getLayoutParams();
        // Maps progress linearly onto the free width. With a 600 px cover, a 100 px block and a
        // max of 1080, progress 540 gives a left margin of 500 * 540 / 1080 = 250.
        blp.leftMargin = (cWidth - bWidth) * progress / seekBar.getMax();
        binding.ivBlock.setLayoutParams(blp);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        binding.ivBlock.setVisibility(View.VISIBLE);
        binding.ivCover.setImageBitmap(cover);
        // Marks the start of the drag for the timing in onStopTrackingTouch and restores the plain
        // cover in case ok had swapped it.
        timeTemp = System.currentTimeMillis();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long timeNow = System.currentTimeMillis();
        // Milliseconds divided by 1000 give seconds; for example, 1530 ms becomes 1.53, which ok
        // later shows in its message.
        timeUse = (timeNow - timeTemp) / 1000f;
        if (dragListener != null) {
            ViewGroup.MarginLayoutParams blp =
                    (ViewGroup.MarginLayoutParams) binding.ivBlock.getLayoutParams();
            // Reports the block's offset as a fraction of the cover width, for example 250 / 600 ≈
            // 0.417; the caller checks it and replies with ok or fail.
            dragListener.onDrag(blp.getMarginStart() * 1f / binding.ivCover.getMeasuredWidth());
        }
    }


    /**
     * Animates any nonzero progress back to zero and restores the idle state: the bar enabled, the
     * block shown, the failure text invisible, and the success row and flash hidden.
     */
    public void reset() {
        final int progress = binding.seekBar.getProgress();
        if (progress != 0) {
            ValueAnimator animator =
                    ValueAnimator.ofFloat(1f, 0f)
                            .setDuration(333);
            animator.start();
            animator.addUpdateListener(
                    animation -> {
                        float progressAnim = (float) animation.getAnimatedValue();
                        binding.seekBar.setProgress((int) (progress * progressAnim));
                    });
        }
        binding.seekBar.setEnabled(true);
        binding.ivBlock.setVisibility(View.VISIBLE);
        binding.tvFail.setVisibility(View.INVISIBLE);
        binding.llSuccess.setVisibility(View.GONE);
        binding.vFlash.setVisibility(View.GONE);
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setUp(Bitmap cover, Bitmap block, Bitmap complete, float hRatio) {
        this.cover = cover;
        this.block = block;
        this.completeCover = complete;
        // These are the cover's width-to-height ratio and the block's height relative to the
        // cover's height; setLocation uses both so the layout keeps the bitmaps' proportions.
        final float wScale1 = 1f * cover.getWidth() / cover.getHeight();
        final float bScale1 = 1f * block.getHeight() / cover.getHeight();
        setLocation(wScale1, bScale1, hRatio);
    }

    public interface DragListener {
        /**
         * Here hRatio is the horizontal offset fraction, unlike the vertical hRatio passed to
         * setUp.
         */
        void onDrag(float hRatio);

        void onRevert();
    }
}
