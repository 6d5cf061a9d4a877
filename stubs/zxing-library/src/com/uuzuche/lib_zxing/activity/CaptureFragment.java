// Stand-in for the zxing-library (com.uuzuche.lib_zxing), written from the project's callers.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * The scanner screen. There is no camera here: the fragment shows a black view with the scan
 * frame, and camera frames are handed in through decodeFrame. The first code found goes to the
 * AnalyzeCallback; later frames are skipped until restartPreviewAndDecode.
 */
public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private CameraInitCallBack callBack;
    private boolean decoded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setBackgroundColor(Color.BLACK);
        int side = ZXingLibrary.screenWidthPx * 2 / 3;
        GradientDrawable frameDrawable = new GradientDrawable();
        frameDrawable.setStroke(Math.max(1, side / 100), Color.GREEN);
        View frame = new View(inflater.getContext());
        frame.setBackground(frameDrawable);
        layout.addView(frame, new FrameLayout.LayoutParams(side, side, Gravity.CENTER));
        return layout;
    }

    /** The camera is never opened, which the callback hears each time the scanner resumes. */
    @Override
    public void onResume() {
        super.onResume();
        if (callBack != null) {
            callBack.callBack(new Exception("No camera"));
        }
    }

    /** A camera frame: decoded unless a code was already found since the last restart. */
    public void decodeFrame(Bitmap frame) {
        if (decoded) {
            return;
        }
        String text = CodeUtils.decode(frame);
        if (text != null) {
            decoded = true;
            if (analyzeCallback != null) {
                analyzeCallback.onAnalyzeSuccess(frame, text);
            }
        }
    }

    /** Lets the next frame be decoded again. */
    public void restartPreviewAndDecode() {
        decoded = false;
    }

    /** Decodes the image file at path (a picture picked by the user). */
    public void analyzeBitmap(String path, CodeUtils.AnalyzeCallback analyzeCallback) {
        CodeUtils.analyzeBitmap(path, analyzeCallback);
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public void setCameraInitCallBack(CameraInitCallBack callBack) {
        this.callBack = callBack;
    }

    public interface CameraInitCallBack {
        void callBack(Exception e);
    }
}
