/*
 * Fetches the server's activity-skin configuration, stores it as JSON under "activity_skin_data"
 * and applies it on later starts. Type "00" is a grayscale campaign: the whole window is
 * desaturated while the current time is inside the start and end times. Any other type is a skin
 * pack. Its res.zip is downloaded into a folder named by the skin id under the skin directory and
 * unpacked into resource/. The config of a skin pack is saved only after that unpack succeeds.
 * applySavedSkin reads the saved config and either reapplies grayscale or parses
 * resource/manifest.txt for the caller. When nothing is saved, it deletes the whole skin
 * directory.
 */
package com.calledex.tenderee.skin;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.calledex.tenderee.common.base.BaseApplication;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.ApiException;
import com.calledex.tenderee.common.util.DateUtils;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.common.util.ZipUtils;
import com.calledex.tenderee.skin.bean.ActivitySkinBean;
import com.calledex.tenderee.skin.bean.SkinManifestBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;
import com.lzy.okhttputils.request.BaseRequest;
import com.lzy.okhttputils.request.GetRequest;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import skin.support.content.res.SkinCompatResources;
import skin.support.utils.SkinFileUtils;

public class ActivitySkinManager {

    /**
     * volatile makes the instance written inside the lock visible to the unlocked first null check
     * in getInstance.
     */
    private static volatile ActivitySkinManager instance;

    /**
     * Double-checked lazy singleton: only the first concurrent callers take the lock, and later
     * calls return the field directly.
     */
    public static ActivitySkinManager getInstance() {
        if (instance == null) {
            synchronized (ActivitySkinManager.class) {
                if (instance == null) {
                    instance = new ActivitySkinManager();
                }
            }
        }
        return instance;
    }

    public void setSkinAvailable(boolean available) {

    }

    public void setSkinEnabled(boolean enabled) {

    }

    /**
     * Returns skin-support resources to the app's defaults; any exception is printed and
     * swallowed, so callers never see a failure.
     */
    public void resetSkin() {
        try {
            SkinCompatResources.getInstance().reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求活动皮肤配置
     */
    public void requestActivitySkin() {
        // Requests on the IO thread and delivers on the main thread. The second transformer turns
        // HttpResult<ActivitySkinBean> into the bare bean the subscriber receives.
        ZZHttpClient.getInstance().getApiService(ActivitySkinApi.class)
                .fetchActivitySkin()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer())
                .subscribe(new DisposableSubscriber<ActivitySkinBean>() {
                    @Override
                    public void onNext(ActivitySkinBean skinBean) {
                        // A grayscale config is saved right away because it needs no files; on the
                        // next start applySavedSkin can reapply it.
                        if ("00".equals(skinBean.getActivityType())) {
                            //保存活动
                            saveActivitySkin(skinBean);
                            //判断是否在活动时间内
                            if (isInActivePeriod(skinBean.getStartTime(), skinBean.getEndTime())) {
                                // Grayscale is applied to whichever activity is current when the
                                // response arrives; a null or destroyed activity is skipped inside
                                // applyGrayscale.
                                applyGrayscale(BaseApplication.getCurrentActivity());
                            }
                        } else {
                            // 是换肤活动
                            String skinBase = SkinFileUtils.getSkinDir(BaseApplication.getCurrentActivity());
                            // The skin id becomes a folder name, so it is checked first. An id
                            // such as "../x" resolves outside the skin directory and the response
                            // is dropped without saving.
                            File activitySkinPath = new File(skinBase
                                    + File.separator + skinBean.getId());
                            if (!isInsideDir(new File(skinBase), activitySkinPath)) {
                                return;
                            }
                            // mkdir creates only the last folder, so this relies on the skin
                            // directory itself already existing.
                            if (!activitySkinPath.exists()) {
                                activitySkinPath.mkdir();
                            }
                            // 下载换肤文件
                            downloadActivitySkin(activitySkinPath, skinBean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Server code "-2" blanks the saved config, so the next applySavedSkin
                        // finds no data and clears the cached skin files.
                        if (t instanceof ApiException
                                && "-2".equals(((ApiException) t).getCode())) {
                            PreferenceUtils.putString(BaseApplication.getCurrentActivity(), "activity_skin_data", "");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 下载换肤资源
     */
    private void downloadActivitySkin(File activitySkinPath, ActivitySkinBean skinBean) {
        // 下载资源文件
        File resFile = new File(activitySkinPath.getPath() + File.separator + "res.zip");
        // An existing res.zip is reused without any network call, so a pack is downloaded at most
        // once per id unless the file is removed.
        if (resFile.exists()) {
            unzipResource(activitySkinPath, skinBean, resFile);
        } else {
            BaseRequest postRequest = OkHttpUtils.get(skinBean.getActivityResource());
            // Tagging the request with its URL lets OkHttpUtils cancel it by that tag.
            postRequest.tag(skinBean.getActivityResource());
            GetRequest cancelable = (GetRequest) postRequest;
            // The archive is always written as res.zip inside the skin's own folder, the same path
            // the exists check above looks for.
            cancelable.execute(new FileCallback(activitySkinPath.getPath(), "res" + ".zip") {
                @Override
                public void onError(boolean isFromCache, Call call, Response response,
                                    Exception e) {
                    super.onError(isFromCache, call, response, e);
                }

                @Override
                public void onResponse(boolean isFromCache, File file, Request request,
                                       Response response) {
                    // Unpacking starts only when the download returns a file; download errors go
                    // to the library's default handling and nothing is saved.
                    if (file != null) {
                        unzipResource(activitySkinPath, skinBean, file);
                    }
                }
            });
        }
    }

    /**
     * 解压资源文件
     *
     * @param activitySkinPath 活动文件存放目录
     * @param skinBean         活动内容
     * @param resFile          资源文件
     */
    private void unzipResource(File activitySkinPath, final ActivitySkinBean skinBean, File resFile) {
        // Unpacking runs on the IO thread; the result is delivered on the main thread, where the
        // config is saved.
        Observable.<String>create(emitter -> {
                    try {
                        File resPath = new File(activitySkinPath.getPath()
                                + File.separator + "resource" + File.separator);
                        if (!resPath.exists()) {
                            resPath.mkdir();
                        }
                        // A non-empty resource folder counts as already unpacked, so a second
                        // request for the same id skips extraction and goes straight to saving.
                        if (resPath.listFiles() == null
                                || resPath.listFiles().length == 0) { // 仅解压一次
                            try {
                                ZipUtils.unzip(resFile, resPath.getPath());
                            } catch (Exception e) {
                                // A failed unzip deletes the partly filled folder. Otherwise its
                                // leftover files would pass the emptiness check above and block
                                // any later extraction.
                                deleteRecursively(resPath);
                                throw e;
                            }
                        }
                        // The emitted path is not used by the subscriber; onNext only signals that
                        // the files are in place.
                        emitter.onNext(resPath.getPath());
                    } catch (Exception ie) {
                        emitter.onError(ie);
                    } finally {
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<String>() {

                    // The config is saved only here, after files exist. This is what lets
                    // applySavedSkin treat a saved skin-pack config as unpacked.
                    @Override
                    public void onNext(String manifest_) {
                        // 保存活动皮肤信息
                        saveActivitySkin(skinBean);

                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * 保存活动皮肤信息
     */
    private void saveActivitySkin(ActivitySkinBean skinBean) {
        PreferenceUtils.putString(BaseApplication.getCurrentActivity(), "activity_skin_data", new Gson().toJson(skinBean));
    }

    /**
     * 判断是否在活动时间内
     */
    public boolean isInActivePeriod(String startTime, String endTime) {
        // Both times must match "yyyy-MM-dd HH:mm:ss". A null or unparsable value throws and
        // yields false, so a malformed config is treated as outside its period.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Date startDate = format.parse(startTime);
            Date endDate = format.parse(endTime);
            return DateUtils.isInRange(startDate.getTime(), endDate.getTime());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 应用换肤资源
     */
    public void applySavedSkin(Activity activity, SkinLoadCallback callback) {

        // The stored JSON is the same bean that saveActivitySkin wrote. An empty or missing value
        // leads to the else branch, which deletes the skin cache.
        String activityData = PreferenceUtils.getString(activity, "activity_skin_data");
        if (!TextUtils.isEmpty(activityData)) {
            ActivitySkinBean skinBean = new Gson().fromJson(activityData, new TypeToken<ActivitySkinBean>() {
            }.getType());
            // A config saved but outside its period does nothing here, and its files are kept.
            if (isInActivePeriod(skinBean.getStartTime(), skinBean.getEndTime())) {
                // 是否为置灰活动
                if ("00".equals(skinBean.getActivityType())) {
                    // 设置皮肤可用
                    ActivitySkinManager.getInstance().setSkinAvailable(true);
                    ActivitySkinManager.getInstance().applyGrayscale(activity);
                } else {
                    // Skin packs are handed to the caller through the callback once the manifest
                    // is read; this method applies no resources itself.
                    loadManifest(activity, skinBean, callback);
                }
            }
        } else {
            // 没有活动皮肤数据，删除缓存
            deleteSkinCache(activity);
        }
    }

    /**
     * 加载皮肤配置
     */
    private void loadManifest(Context context, ActivitySkinBean skinBean, SkinLoadCallback callback) {
        // The manifest is read on the IO thread and the parsed bean is delivered on the main
        // thread. Any failure goes to onError, so the callback is not invoked.
        Observable.<SkinManifestBean>create(emitter -> {
                    try {
                        String skinBase = SkinFileUtils.getSkinDir(context);
                        File skinDir = new File(skinBase + File.separator + skinBean.getId());
                        // Same folder check as in requestActivitySkin, so a bad stored id cannot
                        // point the reader outside the skin directory.
                        if (!isInsideDir(new File(skinBase), skinDir)) {
                            throw new IOException("Invalid skin id");
                        }
                        File manifestFile = new File(skinBase + File.separator + skinBean.getId()
                                + File.separator + "resource" + File.separator + "manifest.txt");
                        // Lines are joined without separators, which is harmless for JSON but
                        // would merge lines of any other text.
                        StringBuffer manifest = new StringBuffer();
                        BufferedReader br = new BufferedReader(new FileReader(manifestFile));
                        String line = null;
                        while ((line = br.readLine()) != null) {
                            manifest.append(line);
                        }
                        br.close();
                        // ManifestTypeToken carries the SkinManifestBean type for Gson.
                        SkinManifestBean skinManifest = new Gson().fromJson(manifest.toString(), new ManifestTypeToken().getType());
                        emitter.onNext(skinManifest);
                    } catch (Exception ie) {
                        emitter.onError(ie);
                    } finally {
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SkinManifestBean>() {
                    @Override
                    public void onNext(SkinManifestBean skinManifest_) {
                        // The callback runs only after a manifest parsed without error.
                        callback.onSkinLoaded(skinBean, skinManifest_);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    public interface SkinLoadCallback {
        void onSkinLoaded(ActivitySkinBean skinBean, SkinManifestBean manifest);
    }

    /**
     * The check compares canonical paths, so ".." and symlinks are resolved first. The separator
     * is appended before the prefix test, so base "/a/skin" rejects "/a/skin2/x" but accepts
     * "/a/skin/x". The base folder itself also fails the test.
     */
    private static boolean isInsideDir(File baseDir, File file) {
        try {
            String base = baseDir.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Depth-first: children are removed before their parent, because File.delete fails on a
     * non-empty directory. Individual delete results are ignored.
     */
    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * 删除皮肤缓存
     */
    private void deleteSkinCache(Context context) {
        // Removes the entire skin directory, every id's folder, on the IO thread; both the result
        // and any error are discarded.
        Observable.<String>create(emitter -> {
            try {
                File activitySkinPath = new File(SkinFileUtils.getSkinDir(context));
                if (activitySkinPath.exists()) {
                    deleteRecursively(activitySkinPath);
                }
                emitter.onNext("");
            } catch (Exception ie) {
                emitter.onError(ie);
            } finally {
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<String>() {

                    @Override
                    public void onNext(String manifest) {
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {

                    }

                });

    }

    /**
     * 应用置灰
     */
    public void applyGrayscale(Activity activity) {
        // A null or destroyed activity is skipped, so a late network response cannot touch a
        // torn-down window.
        if (activity != null && !activity.isDestroyed()) {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            // Saturation 0 keeps luminance and drops all color.
            cm.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
            paint.setColorFilter(filter);
            // Drawing the decor view through a hardware layer with this paint filters everything
            // the window renders, child views included.
            activity.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }
}
