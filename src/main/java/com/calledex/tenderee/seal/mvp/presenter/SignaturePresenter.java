/*
 * Turns a drawn signature into a small image with a transparent background and reports every
 * outcome to a SealUploadView through RxJava streams. generateSignature scales the bitmap, clears
 * near-white pixels and saves it on the IO scheduler, then hands the saved path to the view on the
 * main thread. saveSignature uploads a file through the injected public service, and
 * submitSignature sends a seal path, colour mark and use to the model. Each subscription is passed
 * to addDisposable, and the constructor runs ARouter injection so publicService is set before
 * saveSignature is called.
 */
package com.calledex.tenderee.seal.mvp.presenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.common.services.IPublicService;
import com.calledex.tenderee.common.util.ImageStorage;
import com.calledex.tenderee.seal.api2.SealOperateApi;
import com.calledex.tenderee.seal.api2.SealUploadView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class SignaturePresenter extends BasePresenter<SealOperateApi, SealUploadView> {
    @Autowired
    IPublicService publicService;

    public SignaturePresenter(SealOperateApi model, SealUploadView view) {
        super(model, view);
        // Sets publicService through ARouter; without this, saveSignature would dereference an
        // empty field.
        ARouter.getInstance().inject(this);
    }

    /**
     * Edits src in place and returns the same instance, walking column by column; a pixel becomes
     * fully transparent white only when red, green and blue all exceed 240, whatever its alpha.
     * Example: (245, 250, 241) is cleared, while (245, 240, 250) stays because 240 is not above
     * 240.
     */
    private static Bitmap removeWhitePixels(Bitmap src) {

        int width = src.getWidth();
        int height = src.getHeight();
        // 循环图片像素
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                int color = src.getPixel(i, j);
                int r = Color.red(color);
                int g = Color.green(color);
                int b = Color.blue(color);
                // 颜色近似于白色的像素，变成透明底
                if (r > 240 && g > 240 && b > 240) {
                    //设置透图
                    src.setPixel(i, j, Color.argb(0, 255, 255, 255));

                }
            }
        }
        return src;
    }

    public void generateSignature(Bitmap bitmap) {

        // The scaling, pixel loop and file write sit inside the emitter, so they run on the IO
        // scheduler chosen below and not on the UI thread.
        Observable observable = Observable.create(emitter -> {
            try {
                //根据当前的尺寸和颜色进行缩放，实现像素点对透明底处理
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 300,
                        120, true);
                Activity mActivity = view.getActivity();
                // The return value is not needed because removeWhitePixels changes scaled itself;
                // the fixed 300x120 size caps the loop at 36,000 pixels whatever the input size.
                SignaturePresenter.removeWhitePixels(scaled);

                String path = ImageStorage.saveBitmap(mActivity, scaled);
                // Recycled only after saveBitmap has written the pixels, because the file is all
                // that is passed on.
                scaled.recycle();
                emitter.onNext(path);
            } catch (Exception e) {
                // Any exception, such as a failed save, becomes one fixed message; the observer
                // ignores the throwable and shows its own text.
                emitter.onError(new Throwable("签名生成失败"));
            } finally {
                emitter.onComplete();
            }
        });
        DisposableObserver<String> observer = new DisposableObserver<String>() {
            @Override
            public void onNext(String path) {
                // Runs on the main thread because of observeOn below, so the view can be touched
                // directly.
                view.onSignatureGenerated(path);
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                view.showWarning("签名生成失败");
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        addDisposable(observer);
    }

    public void submitSignature(String sealPath,String colorMark,String useWay) {
        // No subscribeOn or observeOn is applied here, so threading is whatever the returned
        // Flowable already carries.
        io.reactivex.rxjava3.core.Flowable<Optional> optionalSingle = model.querySealOperation(sealPath,colorMark,useWay);
        DisposableSubscriber<Optional> observer = new DisposableSubscriber<Optional>() {
            @Override
            public void onNext(Optional optional) {
                // Success and error both hide progress; the emitted Optional is not inspected, so
                // any emission counts as saved.
                view.hideProgress();
                view.showSaveSuccess();
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(t));
            }

            @Override
            public void onComplete() {

            }
        };
        optionalSingle.subscribeWith(observer);
        addDisposable(observer);
    }

    public void saveSignature(String sealImagePath) {
        // Announces the save, then uploads the file at sealImagePath and passes the result bean to
        // onUploadSuccess; errors are turned into text by ErrorMessageHelper.
        view.showMessage("正在保存");
        Disposable disposable =
                publicService.uploadFile(sealImagePath)
                        .subscribeWith(new DisposableSubscriber<UploadFileResultBean>() {
                            @Override
                            public void onNext(UploadFileResultBean uploadFileResultBean) {
                                view.hideProgress();
                                view.onUploadSuccess(uploadFileResultBean);
                            }

                            @Override
                            public void onError(Throwable t) {
                                view.hideProgress();
                                view.showWarning(ErrorMessageHelper.getMessage(t));
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
        addDisposable(disposable);
    }
}
