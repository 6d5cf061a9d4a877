/*
 * Turns the callback-based SignatureBackend.signAsync into a blocking call: startSign starts the
 * signing, waits on a latch that either callback releases, and returns the signed bytes or null.
 * The outcome is kept in a field shared between the caller's thread and the callback's thread.
 */
package com.lorvatix.mobile.pdfreader.signature;

import androidx.annotation.Keep;

import com.lorvatix.mobile.pdfreader.util.Cancelable;
import com.lorvatix.mobile.pdfreader.util.CallResult;
import com.lorvatix.mobile.pdfreader.util.ResultCallback;
import com.lorvatix.mobile.pdfreader.util.log.Logger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 通用签名回调类
 *
 */
public class SignatureHandle {

    private SignatureBackend signer;

    private CallResult<byte[]> result;

    private static final String TAG = "CFCA-PDF";

    public SignatureHandle(SignatureBackend signer) {
        this.signer = signer;
    }

    /**
     * @param pkcs7CiperText pkcs7数据
     * @return 经过签名后的pkcs7数据
     */
    @SuppressWarnings("unused")
    @Keep
    public byte[] startSign(final byte[] pkcs7CiperText, int algo) {
        // Clears any outcome left by an earlier call, so a stale value cannot be returned if this
        // call ends without a callback.
        result = null;
        final CountDownLatch latch = new CountDownLatch(1);
        Cancelable cancelable = signer.signAsync(pkcs7CiperText, algo, new ResultCallback<byte[]>() {
            @Override
            public void onError(Exception e) {
                result = CallResult.failure(e);
                latch.countDown();
            }

            @Override
            public void onResult(byte[] e) {
                result = CallResult.success(e);
                latch.countDown();
            }
        });
        try {
            // Waits at most 60 seconds; on timeout the task is cancelled and null returned. If the
            // backend delivers the callback on the thread blocked here, the callback cannot run
            // before the wait ends.
            if (!latch.await(60, TimeUnit.SECONDS)) {
                if (cancelable != null) {
                    cancelable.cancel();
                }
                return null;
            }
            if (result == null) {
                return null;
            }
            if (!result.isSuccess()) {
                Logger.error(TAG, "signPkcs7WithHash failed: " + result.getError().getLocalizedMessage(), result.getError());
            }
            //noinspection ConstantConditions
            return result.getValue();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers further up can still see it, then cancels the
            // pending task.
            Thread.currentThread().interrupt();
            if (cancelable != null) {
                cancelable.cancel();
            }
        }
        return null;
    }

}
