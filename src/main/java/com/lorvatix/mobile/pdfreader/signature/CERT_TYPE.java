package com.lorvatix.mobile.pdfreader.signature;

/**
 * A certificate's key algorithm.
 */
public enum CERT_TYPE {
    RSA1024, RSA2048, SM2
}
