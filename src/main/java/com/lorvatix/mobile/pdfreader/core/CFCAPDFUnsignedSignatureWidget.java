/*
 * Marks a signature field still waiting for a signature: isSignedWidget answers false, and page
 * and bounds pass unchanged to the superclass.
 */
package com.lorvatix.mobile.pdfreader.core;

/**
 * A signature field not yet signed.
 */
public class CFCAPDFUnsignedSignatureWidget extends CFCAPDFSignatureWidget {

    public CFCAPDFUnsignedSignatureWidget(int pageNo, float left, float top, float right, float bottom) {
        super(pageNo, left, top, right, bottom);
    }

    @Override
    public boolean isSignedWidget() {
        return false;
    }
}
