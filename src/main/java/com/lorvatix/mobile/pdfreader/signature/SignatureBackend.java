package com.lorvatix.mobile.pdfreader.signature;

import com.lorvatix.mobile.pdfreader.util.Cancelable;
import com.lorvatix.mobile.pdfreader.util.ResultCallback;

/**
 * 签名接口
 *
 */
public interface SignatureBackend {

    /**
     * 异步执行签名
     *
     * @param pkcs7CiperText 待签名的pkcs7数据
     * @param algo           签名算法
     * @param callback       签名结果回调
     * @return 可取消的签名任务
     */
    Cancelable signAsync(final byte[] pkcs7CiperText, int algo, final ResultCallback<byte[]> callback);
}
