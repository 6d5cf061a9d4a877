/*
 * Runs an Alipay payment on a worker thread and reports its outcome through a PayCallback. pay2
 * stores the callback and starts a thread that calls PayTask.pay, then posts the raw result string
 * to the handler. handleMessage parses that string into an AlipayResult and maps its resultStatus
 * to one callback method. One instance, with one callback and one handler, serves every caller.
 */
package com.calledex.tenderee.payment.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.calledex.tenderee.common.bean.AlipayResult;

public class AlipayHelper {
    /**
     * Volatile so the double-checked locking in getInstance cannot publish a partly built instance
     * to another thread.
     */
    private volatile static AlipayHelper instance;
    private static final int SDK_PAY_FLAG = 1;

    /**
     * 获取单例
     */
    public static AlipayHelper getInstance() {
        if (instance == null) {
            synchronized (AlipayHelper.class) {
                if (instance == null) {
                    instance = new AlipayHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 支付回调
     */
    public interface PayCallback {
        void onProcessing();

        void onCancel();

        void onSuccess();

        void onFailure(String msg, String resultStatus);
    }

    /**
     * Only one callback is held, so a pay2 call made before an earlier result arrives also
     * receives that earlier result.
     */
    private PayCallback callback;

    /**
     * 支付
     *
     * @param payInfo   支付信息 orderInfo
     * @param callback  回调
     */
    public void pay2(final Activity activity, final String payInfo, PayCallback callback) {
        this.callback = callback;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the payment finishes, so it runs on payThread and not
                // on the caller's thread.
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 异步处理
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // The no-argument Handler is bound to the Looper of the thread that first built the
            // singleton, so every callback method runs on that thread.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    AlipayResult payResult = new AlipayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    int status = -1;
                    // Any status string not listed here leaves status at -1 and ends in onFailure
                    // with the raw code.
                    switch (resultStatus) {
                        case "9000":    // 支付成功
                            status = 0;
                            break;
                        case "8000":    // 正在处理中
                            status = 1;
                            break;
                        case "6004":    // 支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
                            status = 2;
                            break;
                        case "6001":    // 表示用户中途取消
                            status = 3;
                            break;
                    }
                    // For example "6004" sets status 2, which shares the onProcessing branch with
                    // "8000" because neither is a final result.
                    switch (status) {
                        case 0: //支付成功
                            callback.onSuccess();
                            break;
                        case 1: //正在处理中
                        case 2: //支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
                            callback.onProcessing();
                            break;
                        case 3: //表示用户中途取消
                            callback.onCancel();
                            break;
                        case -1: //支付失败
                        default:
                            callback.onFailure("支付失败", payResult.getResultStatus());
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
