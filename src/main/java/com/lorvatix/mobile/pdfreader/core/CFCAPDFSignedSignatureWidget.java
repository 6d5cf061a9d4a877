/*
 * Marks a signature field that already holds a signature: isSignedWidget answers true, and page
 * and bounds pass unchanged to the superclass.
 */
package com.lorvatix.mobile.pdfreader.core;

/**
 * A signature field that holds a signature.
 */
public class CFCAPDFSignedSignatureWidget extends CFCAPDFSignatureWidget {

    public CFCAPDFSignedSignatureWidget(int pageNo, float left, float top, float right, float bottom) {
        super(pageNo, left, top, right, bottom);
    }

    @Override
    public boolean isSignedWidget() {
        return true;
    }
}
