/*
 * Hashes bytes with MD5 and spells the 16-byte result as 32 hex digits.
 */
package com.lorvatix.mobile.pdfreader.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {

    /**
     * MD5 of the data as hex, upper case when asked.
     */
    public static String digest(byte[] data, boolean upperCase) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                // A negative byte formats as its unsigned value, so -1 gives ff, never a sign.
                hex.append(String.format(upperCase ? "%02X" : "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
