/*
 * Encrypts text with RSA under a built-in public key and returns Base64; separately,
 * Base64-encodes UTF-8 text.
 */
package com.calledex.tenderee.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of request signatures with the server's public key, and Base64 of passwords.
 */
public class RsaUtils {
    /**
     * X.509 SubjectPublicKeyInfo in Base64; decoded and parsed again on every rsaEncrypt call.
     */
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAg/OabaPE+7Ccw6iMyoBklQxhQPsYlgANVp+Rfp2hAds8FfD8tWzaE401841zhNT30qBfHij7B02Bf/cgP1kKmIlQg7POpLI/3M24XYFKEBFqGoEuZv86TTBdh+XRj/55gWfDD5epgJ+6bZtI+Dn+SMOV4KPdvLqbUFrgZ/sSobPS2cRS/uuOgNkL4oRyyLpt36kkmpshcp9VDcnoffhfaoOtOGALkkLsy3B5mOKWcb11/BT1jrDiQrRdLnMvTQ4ip4SFVPqDyQgpG5SUbt3bZp2cghxdEaSfWrNv11cDqkI0n36IJOLB04zzfftJE1AlnZCRi25NtizINJlASlVhWQIDAQAB";

    /**
     * RSA/ECB/PKCS1Padding with the public key, as Base64 without line breaks.
     */
    public static String rsaEncrypt(String text) {
        try {
            byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.NO_WRAP);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 v1.5 padding caps the input at the key's modulus length in bytes minus 11;
            // longer text makes doFinal throw.
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including oversized input, surfaces as an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    public static String base64Encode(String text) {
        // Plain encoding with no key, in the same UTF-8 and no-line-break Base64 form as
        // rsaEncrypt's output.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
