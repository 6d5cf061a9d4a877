/*
 * Wraps two activation-code calls for KeyPresenter. checkKey submits a code with an organisation
 * name and credit code, and queryKey looks up code info by a route string. Both resolve PaymentApi
 * through ZZHttpClient and compose the io-to-main transformer first.
 */
package com.calledex.tenderee.payment.mvp.model;

import com.calledex.tenderee.common.bean.KeyBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.payment.api.PaymentApi;
import com.calledex.tenderee.payment.contract.KeyModelApi;

import io.reactivex.rxjava3.core.Flowable;

public class KeyModel extends BaseModel implements KeyModelApi {

    @Override
    public Flowable<Optional> checkKey(String activationCode, String orgName, String orgCreditCode) {
        // Uses httpResultOptionalTransformer instead of the data transformer, so the emitted item
        // is an Optional rather than a bean; KeyPresenter does not read its contents.
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .activate(activationCode, orgName, orgCreditCode)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

    @Override
    public Flowable<KeyBean> queryKey(String route) {
        // Emits a KeyBean, which KeyPresenter.loadKey passes to the view.
        return ZZHttpClient.getInstance()
                .getApiService(PaymentApi.class)
                .getActivateCodeInfo(route)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
