/*
 * Turns a seal photo into a transparent, recolored PNG and runs the seal-making requests. scanSeal
 * calls preprocessSeal on an io thread. preprocessSeal counts red and blue pixels to pick a
 * coloring kind, then binarizes with OpenCV adaptive thresholding when isLegal is set and with
 * otsuBinarize otherwise; both paths end in recolorSeal. The result is scaled by seal type and
 * saved, and its path reaches the view on the main thread. The other methods each wrap one model
 * or publicService call and register the subscriber with addDisposable.
 */
package com.calledex.tenderee.seal.mvp.presenter;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.common.services.IPublicService;
import com.calledex.tenderee.common.util.ImageStorage;
import com.calledex.tenderee.seal.bean.OrgMemberPowersBean;
import com.calledex.tenderee.seal.bean.SealOCRBean;
import com.calledex.tenderee.seal.bean.SealTypeEnumBean;
import com.calledex.tenderee.seal.api2.SealTypeApi;
import com.calledex.tenderee.seal.api2.SealTypeView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class MakeSealPresenter extends BasePresenter<SealTypeApi, SealTypeView> {

    /**
     * Set by the ARouter inject call in the constructor, not from the constructor arguments. Only
     * uploadSealImage uses it.
     */
    @Autowired
    IPublicService publicService;

    public MakeSealPresenter(SealTypeApi model, SealTypeView view) {
        super(model, view);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
    }


    //二值化处理
    private Bitmap otsuBinarize(Bitmap bitmap, int type) {
        // Here h holds the width and w the height, and getPixels uses stride h. So pixels is
        // row-major, index k * h + j is column j of row k, and grayV is indexed [column][row].
        int h = bitmap.getWidth();
        int w = bitmap.getHeight();
        int pixSum = h * w;
        int[][] grayV = new int[h][w];
        int[] pixels = new int[pixSum];
        float[] doubleTh;
        bitmap.getPixels(pixels, 0, h, 0, 0, h, w);
        int avg = 0;
        /* 计算灰度值 */
        for (int j = 0; j < h; j++) {
            for (int k = 0; k < w; k++) {
                int m = k * h + j;
                int red = (pixels[m] >> 16) & 0xFF;
                int green = (pixels[m] >> 8) & 0xFF;
                int blue = pixels[m] & 0xFF;
                // Luminance is truncated to an int: red 200, green 100, blue 50 gives 60 + 59 +
                // 5.5 = 124.5, stored as 124. The gray value is packed into all three color bytes,
                // and & 0xff reads it back.
                int gray = (int) ((float) red * 0.3 + (float) green * 0.59 + (float) blue * 0.11);
                grayV[j][k] = (gray << 16) + (gray << 8) + (gray);
                avg += gray;
            }
        }
        avg = avg / pixSum;
        /* 以平均灰度分为亮暗两类，分别求均值 */
        int highSum = 0;
        int highCount = 0;
        int lowSum = 0;
        int lowCount = 0;
        for (int j = 0; j < h; j++) {
            for (int k = 0; k < w; k++) {
                if ((grayV[j][k] & 0xff) < avg) {
                    lowSum += grayV[j][k] & 0xff;
                    lowCount++;
                } else {
                    highSum += grayV[j][k] & 0xff;
                    highCount++;
                }
            }
        }
        int threshold1 = highSum / highCount;
        // threshold1 and threshold2 are the means of the light and dark classes. A single-gray
        // image leaves lowCount at zero, so this division throws ArithmeticException, which
        // scanSeal reports as a scan failure.
        int threshold2 = lowSum / lowCount;
        // There is one slot per candidate threshold from threshold2 to threshold1 inclusive. With
        // means 60 and 200 there are 141 slots, and slot i stands for threshold 60 + i.
        doubleTh = new float[threshold1 - threshold2 + 1];
        int index = 0;
        /* 在两类均值之间逐个阈值计算类间方差 */
        for (int t = threshold2; t < threshold1 + 1; t++) {
            int sum0 = 0;
            int n0 = 0;
            int sum1 = 0;
            int n1 = 0;
            for (int j = 0; j < h; j++) {
                for (int k = 0; k < w; k++) {
                    if ((grayV[j][k] & 0xff) < t + 1) {
                        sum0 += grayV[j][k] & 0xff;
                        n0++;
                    } else {
                        sum1 += grayV[j][k] & 0xff;
                        n1++;
                    }
                }
            }
            float total = pixSum;
            // sum0 / n0 is integer division, so class means are truncated before conversion to
            // float. n1 is zero when no pixel lies above the high mean, for example in a two-tone
            // image; the upper class then contributes nothing to the variance.
            float u0 = sum0 / n0 - avg;
            float u1 = n1 == 0 ? 0 : sum1 / n1 - avg;
            // Between-class variance is measured against the global mean avg, with each class
            // weighted by its share of all pixels.
            doubleTh[index] = n0 / total * u0 * u0 + n1 / total * u1 * u1;
            index++;
        }
        int best = 0;
        float g = doubleTh[0];
        // Strict < keeps the first maximum, so a tie picks the lowest threshold.
        for (int i = 1; i < doubleTh.length; i++) {
            if (g < doubleTh[i]) {
                g = doubleTh[i];
                best = i;
            }
        }
        /* 高于阈值的像素置为白色，其余保留原像素 */
        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                int m = j * h + i;
                // The threshold is best + threshold2. Pixels at or above it become opaque white,
                // and the rest keep their original color for recolorSeal to color.
                if (((grayV[i][j] & 0xff) >= best + threshold2)) {
                    pixels[m] = 0xFFFFFFFF;
                }
            }
        }
        Bitmap secondBitmap = Bitmap.createBitmap(h, w, Bitmap.Config.ARGB_8888);
        secondBitmap.setPixels(pixels, 0, h, 0, 0, h, w);
        return recolorSeal(secondBitmap, bitmap, type);
    }

    /**
     * Blurs the grayscale image 5 by 5, then applies a local threshold over a 171 by 171 block
     * with offset 7. adaptiveThreshold writes only 0 or 255 at the input's size, so each pixel
     * comes out black or white and stays aligned with image for kind 3.
     */
    private Bitmap thresholdWithOpenCv(Bitmap image, int type) {
        //2. 转化成opencv的Mat作为输入对象
        Mat src = new Mat();
        Utils.bitmapToMat(image, src);
        //3. 转换为灰度图
        Mat gray = new Mat();
        Imgproc.cvtColor(src, gray, 6);
        //4. 初始化输出
        Mat output = new Mat();
        //9.高斯去噪
        Imgproc.GaussianBlur(gray, gray, new Size(5, 5), 0);
        //10. 二值化（自适应阈值）
        Imgproc.adaptiveThreshold(gray, output, 255, 1, 0, 171, 7.0);
        //11. 转换为bitmap
        Bitmap first = Bitmap.createBitmap(output.cols(), output.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(output, first);
        // Mats hold native memory that release frees, so all three are released once the bitmap
        // copy exists.
        src.release();
        gray.release();
        output.release();
        return recolorSeal(first, image, type);
    }

    /**
     * 对像素进行着色
     * 白色像素变为透明，其余像素按种类着色
     *
     * @param bitmap     印章识别后的图片
     * @param srcbitmap  源图片
     * @param recoloried 种类 ：1 为红色， 2为蓝色， 3为取源图片颜色，其他保持不变
     * @return 着色后的图片
     */
    public static Bitmap recolorSeal(Bitmap bitmap, Bitmap srcbitmap, int recoloried) {
        // Writes one pixel at a time into a new ARGB_8888 bitmap and leaves the input untouched.
        // Kind 3 reads srcbitmap at the same coordinates, so srcbitmap must be at least as large
        // as bitmap.
        Bitmap copyBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < bitmap.getWidth(); i++) {
            for (int j = 0; j < bitmap.getHeight(); j++) {
                int pixel = bitmap.getPixel(i, j);
                int G = Color.green(pixel);
                int R = Color.red(pixel);
                int B = Color.blue(pixel);
                int A = Color.alpha(pixel);
                // Near-white means every channel is at least 250. R 252, G 255, B 251 keeps its
                // RGB with alpha 0, while a pixel at 249 in any channel is recolored.
                if (G >= 250 && R >= 250 && B >= 250) {
                    pixel = Color.argb(0, R, G, B);
                } else {

                    switch (recoloried) {
                        case 1:
                            pixel = 0xFFFF0000;
                            break;
                        case 2:
                            pixel = 0xFF0000FF;
                            break;
                        case 3:
                            pixel = srcbitmap.getPixel(i, j);
                            break;
                        // Any other kind, including the 4 used for type "11", keeps the binarized
                        // pixel.
                        default:
                    }
                }
                copyBitmap.setPixel(i, j, pixel);

            }
        }
        return copyBitmap;
    }

    /**
     * An unlisted code leaves both sizes at 0, which createScaledBitmap rejects, so scanSeal
     * reports a scan failure. A null code throws NullPointerException in the switch.
     */
    private int[] getScaleSize(String sealType) {
        int[] size = new int[2];
        switch (sealType) {
            case "21":
            case "22":
            case "23":
                size[0] = 500;
                size[1] = 500;
                break;
            case "12":
            case "24":
                size[0] = 180;
                size[1] = 180;
                break;
            case "11":
                size[0] = 300;
                size[1] = 120;
                break;
            default:
                break;
        }
        return size;
    }

    /**
     * Type "11" always uses kind 4. Other types default to kind 3 unless the red or blue count
     * reaches 5000.
     */
    public Bitmap preprocessSeal(Bitmap originalBitmap, boolean isLegal, String sealType) {
        //种类：1 红色，2 蓝色，3 取源图片颜色，4 保持识别结果
        int kind = 3;
        if (!"11".equals(sealType)) {
            int count1 = 0;
            int count2 = 0;
            int w = originalBitmap.getWidth();
            int h = originalBitmap.getHeight();
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    //获取rgb像素
                    int rgba = originalBitmap.getPixel(x, y);
                    //sRGB转成HSV
                    float[] hsv = new float[3];
                    Color.colorToHSV(rgba, hsv);
                    //判断颜色
                    float hue = hsv[0] / 2;
                    float saturation = hsv[1] * 255;
                    float value = hsv[2] * 255;
                    // Red pixels go to count2 and blue ones to count1. The bounds are strict, so a
                    // hue of exactly 0 or a saturation or value of 255 is not counted.
                    if ((hue > 0 && hue < 10) || (hue > 156 && hue < 180)) {
                        if (saturation > 43 && saturation < 255 && value > 46 && value < 255) {
                            count2++;
                        }
                    }

                    if (hue > 100 && hue < 124) {
                        if (saturation > 43 && saturation < 255 && value > 46 && value < 255) {
                            count1++;
                        }
                    }
                }
            }
            //红色或蓝色像素足够多时，按较多的一种着色
            if (count2 >= 5000 || count1 >= 5000) {
                // Blue gives kind 2 only when it outnumbers red, and ties give 1. For example,
                // 6000 red and 3000 blue gives 1, while 4000 red and 4999 blue keeps kind 3.
                kind = count1 > count2 ? 2 : 1;
            }
        } else {
            kind = 4;
        }
        if (isLegal) {
            return thresholdWithOpenCv(originalBitmap, kind);
        } else {
            return otsuBinarize(originalBitmap, kind);
        }
    }

    /**
     * typeIndex is captured by the subscriber, so the view gets back the index that was asked
     * about.
     */
    public void checkLegalSealPower(String orgCode, final int typeIndex) {
        Flowable<OrgMemberPowersBean> observable = model.getOrgMemberPowers(orgCode, typeIndex);
        DisposableSubscriber<OrgMemberPowersBean> observer = new DisposableSubscriber<OrgMemberPowersBean>() {
            @Override
            public void onNext(OrgMemberPowersBean powersBean) {
                view.hideProgress();
                // Only "01" accepts the type. Any other value passes the model's message to
                // updateSealStatus.
                if ("01".equals(powersBean.getLegalSealPower())) {
                    view.showTypeIndex(typeIndex);
                } else {
                    view.updateSealStatus(powersBean.getLegalSealPowerMsg(), typeIndex);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                // A failed request takes the same path as an accepted one.
                view.showTypeIndex(typeIndex);
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * The bitmap passed in is recycled after a successful save, so callers must not use it
     * afterwards.
     */
    public void scanSeal(Bitmap bitmap, boolean isLegal, String typeCode, int typeIndex) {
        view.showProgress();
        Observable<String> stringObservable = Observable.<String>create(emitter -> {
            try {
                Bitmap preprocessed = preprocessSeal(bitmap, isLegal, typeCode);
                //压缩
                int[] size = getScaleSize(typeCode);
                Bitmap newBitmap = Bitmap.createScaledBitmap(preprocessed, size[0], size[1], true);
                String pngPath = ImageStorage.savePngToImageDir(view.getActivity(), newBitmap);
                bitmap.recycle();
                preprocessed.recycle();
                emitter.onNext(pngPath);
            } catch (Exception e) {
                e.printStackTrace();
                // Every failure becomes the same fixed message, and the original exception reaches
                // only printStackTrace.
                emitter.onError(new Throwable("印章扫描失败"));
            } finally {
                // Runs on both paths. After onError the emitter is already terminated and ignores
                // this call.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        DisposableObserver<String> subscriber = new DisposableObserver<String>() {

            @Override
            public void onNext(String pngPath) {
                view.hideProgress();
                view.showSealName(pngPath);
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                view.showWarning("印章扫描失败");
            }

            @Override
            public void onComplete() {

            }
        };
        stringObservable.subscribe(subscriber);
        addDisposable(subscriber);
    }

    public void loadSealTypes() {
        // The three loaders differ only in the model call: getSealTypeOptions, listAllSealTypes
        // and listSealTypes. A failure in any of them calls nothing on the view.
        Flowable<List<SealTypeEnumBean>> listObservable = model.getSealTypeOptions();
        DisposableSubscriber<List<SealTypeEnumBean>> observer = new DisposableSubscriber<List<SealTypeEnumBean>>() {
            @Override
            public void onNext(List<SealTypeEnumBean> sealTypeEnumBeanList) {
                view.showSealTypes(sealTypeEnumBeanList);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        listObservable.subscribeWith(observer);
        addDisposable(observer);
    }


    public void loadSealTypesForUser() {
        Flowable<List<SealTypeEnumBean>> listObservable = model.listAllSealTypes();
        DisposableSubscriber<List<SealTypeEnumBean>> observer = new DisposableSubscriber<List<SealTypeEnumBean>>() {
            @Override
            public void onNext(List<SealTypeEnumBean> sealTypeEnumBeanList) {
                view.showSealTypes(sealTypeEnumBeanList);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        listObservable.subscribeWith(observer);
        addDisposable(observer);
    }

    public void loadSealTypeList() {
        Flowable<List<SealTypeEnumBean>> listObservable = model.listSealTypes();
        DisposableSubscriber<List<SealTypeEnumBean>> observer = new DisposableSubscriber<List<SealTypeEnumBean>>() {
            @Override
            public void onNext(List<SealTypeEnumBean> sealTypeEnumBeanList) {
                view.showSealTypes(sealTypeEnumBeanList);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        listObservable.subscribeWith(observer);
        addDisposable(observer);
    }

    public void recognizeSeal(String photoPath, String sealTypeCode, String orgCode) {
        Flowable<SealOCRBean> observable = model.recognizeSealOcr(photoPath, sealTypeCode, orgCode);
        DisposableSubscriber<SealOCRBean> observer = new DisposableSubscriber<SealOCRBean>() {
            @Override
            public void onNext(SealOCRBean sealOCRBean) {
                // "00" shows the tip and leaves progress up, and "01" hides progress and shows the
                // tips as detail. Any other status, null included, shows the tips as an error.
                if ("00".equals(sealOCRBean.getOcrStatus())) {
                    view.showSealTip(sealTypeCode);
                } else if ("01".equals(sealOCRBean.getOcrStatus())) {
                    view.hideProgress();
                    view.showSealTypeDetail(sealOCRBean.getTips(), sealTypeCode);
                } else {
                    view.hideProgress();
                    view.showErrorMessage(sealOCRBean.getTips());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {
            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    public void saveSeal(String imgPath, String sealName, String file, String sealType) {
        // On success, only the view's selection is cleared and progress stays up. A failure hides
        // progress and warns.
        Flowable<Optional> observable = model.submitOrgPower(imgPath, sealName, file, sealType);
        DisposableSubscriber<Optional> observer = new DisposableSubscriber<Optional>() {
            @Override
            public void onNext(Optional optional) {
                view.clearSelection();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {
            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    public void deleteSeal(String imgPath, String sealName, String file) {
        // Calls the model's querySealStatus, and any emitted Optional is reported through
        // onSealMade.
        Flowable<Optional> observable = model.querySealStatus(imgPath, sealName, file);
        DisposableSubscriber<Optional> observer = new DisposableSubscriber<Optional>() {
            @Override
            public void onNext(Optional optional) {
                view.hideProgress();
                view.onSealMade();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {
            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    public void uploadSealImage(String sealImg) {
        // subscribeWith returns the subscriber, which is registered in the same expression.
        // Success passes the whole result bean on without hiding progress.
        addDisposable(publicService.uploadFile(sealImg).subscribeWith(new DisposableSubscriber<UploadFileResultBean>() {
            @Override
            public void onNext(UploadFileResultBean uploadFileResultBean) {
                view.onUploadDone(uploadFileResultBean);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
