package com.lorvatix.mobile.pdfreader.signature;

/**
 * What a certificate's key may be used for.
 */
public enum KEY_USAGE {
    USAGE_NONE, USAGE_SIGN, USAGE_ENCRYPT, USAGE_SIGN_AND_ENCRYPT
}
