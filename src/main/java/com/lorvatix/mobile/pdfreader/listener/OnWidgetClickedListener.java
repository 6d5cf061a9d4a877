package com.lorvatix.mobile.pdfreader.listener;

import android.view.MotionEvent;

import com.lorvatix.mobile.pdfreader.core.CFCAPDFSignedSignatureWidget;
import com.lorvatix.mobile.pdfreader.core.CFCAPDFUnsignedSignatureWidget;

import java.util.List;

public interface OnWidgetClickedListener {
    /**
     * A tap on signature widgets; their bounds are in view coordinates.
     */
    void onWidgetsClicked(MotionEvent e, int page, List<CFCAPDFSignedSignatureWidget> signedWidgets,
                          List<CFCAPDFUnsignedSignatureWidget> unsignedWidgets);

    /**
     * A tap on a page where no widget is.
     */
    void onPageClicked(MotionEvent e, int page);
}
