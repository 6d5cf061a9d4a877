/*
 * Makes the two service-app calls of the app-centre API: checking whether a service is granted and
 * saving a grant. Each call goes through the shared HTTP client and the project's thread and
 * result transformers, then reports to a callback that may be null, in which case the outcome is
 * dropped. A shared instance is reached through getInstance, although the constructor is also
 * public.
 */
package com.calledex.tenderee.service;

import com.calledex.tenderee.common.contract.PublicServiceAppListBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.service.api.AppCenterApi;
import com.calledex.tenderee.service.bean.ServiceListBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.ArrayList;

public class ServiceAppRepository {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile ServiceAppRepository instance = null;

    public ServiceAppRepository() {
        new ArrayList<>();
    }

    public static ServiceAppRepository getInstance() {
        // The outer check skips locking once the instance exists. The inner check, inside the
        // lock, stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (ServiceAppRepository.class) {
                if (instance == null) {
                    instance = new ServiceAppRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 校验扩展应用授权
     */
    public void checkGrant(PublicServiceAppListBean service, GrantCallback callback) {
        // Nothing is returned; the caller learns the outcome only through the callback, on success
        // or error.
        ZZHttpClient.getInstance().getApiService(AppCenterApi.class)
                .checkServiceGrant(service.getId(), service.getServiceType())
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer())
                .subscribe(new DisposableSubscriber<ServiceListBean>() {
                    @Override
                    public void onNext(ServiceListBean serviceListBean) {
                        if (callback != null) {
                            // Only the exact string 00 counts as granted. Any other value,
                            // including null, goes to onDenied.
                            if ("00".equals(serviceListBean.getIsGrant())) {
                                callback.onGranted(serviceListBean);
                            } else {
                                callback.onDenied(serviceListBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 注册扩展应用
     */
    public void registerService(PublicServiceAppListBean service, ResultCallback callback) {
        // All five service fields are sent to the server as the grant record.
        ZZHttpClient.getInstance().getApiService(AppCenterApi.class)
                .saveServiceGrant(service.getId(), service.getServiceType(), service.getServiceName(),
                        service.getServiceUrl(), service.getServiceIconUrl())
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer())
                .subscribe(new DisposableSubscriber<Optional>() {
                    @Override
                    public void onNext(Optional optional) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Both onDenied and onGranted receive the server's bean, so callers can read its details
     * either way.
     */
    public interface GrantCallback {
        void onDenied(ServiceListBean service);

        void onGranted(ServiceListBean service);

        void onError(Throwable e);
    }

    /**
     * Registration reports only success or failure and carries no data.
     */
    public interface ResultCallback {
        void onError(Throwable e);

        void onSuccess();
    }
}
