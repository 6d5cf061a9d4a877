/*
 * Packs the log directory into a zip, uploads it, and then empties the directory. uploadLogs lists
 * the files and stops with a toast when there are none. Otherwise it shows loading and runs
 * zipLogFiles on the io scheduler, delivering the zip on the main thread to uploadLogFile, which
 * sends it as a multipart part named file. After a successful upload, clearLogDir deletes the
 * directory's files in the background; after a failed upload, only the zip is deleted. Every
 * subscriber is registered with addDisposable.
 */
package com.calledex.tenderee.my.ui.fragment.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.common.util.ZipUtils;
import com.calledex.tenderee.log.LogInitializer;
import com.calledex.tenderee.my.ui.fragment.mvp.model.UploadLogModel;
import com.calledex.tenderee.my.ui.fragment.contract.UploadLogView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.io.File;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadLogPresenter extends BasePresenter<UploadLogModel, UploadLogView> {

    public UploadLogPresenter(UploadLogModel model, UploadLogView view) {
        super(model, view);
    }

    /**
     * Emits one zip File or an error. The finally block calls onComplete even after onError, but
     * the create emitter ignores events that follow a terminal one, so observers see only the
     * error.
     */
    private Observable<File> zipLogFiles(File[] logFiles) {
        return Observable.create(emitter -> {
            try {
                // zipPath and logDirPath both derive from getLogDir. Whether the zip lands inside
                // the log directory decides whether clearLogDir also deletes it.
                File logZip = new File(LogInitializer.zipPath(view.getLogDir()));
                // Replace any archive left from an earlier upload
                if (logZip.exists()) {
                    logZip.delete();
                }
                ZipUtils.zipFiles(Arrays.asList(logFiles), logZip);
                emitter.onNext(logZip);
            } catch (Exception e) {
                // Any failure, in deleting or in zipping, is replaced by a fixed message, and the
                // original exception is not passed on.
                emitter.onError(new Throwable("获取文件列表失败"));
            } finally {
                emitter.onComplete();
            }
        });
    }


    private void uploadLogFile(File logZip) {
        // A File-backed RequestBody reads the file when the request is written, so the zip must
        // still exist until the upload has been sent.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), logZip);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", logZip.getName(), requestFile);
        addDisposable(model.uploadLog(body).subscribeWith(new DisposableSubscriber<Optional>() {
            @Override
            public void onNext(Optional optional) {
                view.hideLoading();
                view.showToast("上传成功");
                // Clearing happens only after a successful upload, so a failed upload keeps the
                // log files for another attempt.
                clearLogDir(LogInitializer.logDirPath(view.getLogDir()));
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showToast(ErrorMessageHelper.getMessage(e));
                // Only the zip is removed and the log files stay. zipLogFiles would also delete a
                // leftover zip before re-zipping.
                logZip.delete();
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * Deletes each direct entry of the directory without recursing; File.delete returns false for
     * a non-empty subdirectory. The method returns at once, the deletion runs on io, and every
     * result or error is ignored.
     */
    public void clearLogDir(String logDirPath) {
        Observable<File> observable = Observable.<File>create(emitter -> {
            try {
                File logDir = new File(logDirPath);
                File[] logFiles = logDir.listFiles();
                // listFiles returns null when the path is not a readable directory, hence the null
                // check before looping.
                if (logFiles != null && logFiles.length > 0) {
                    for (File file : logFiles) {
                        file.delete();
                    }
                }
                emitter.onNext(logDir);
            } catch (Exception e) {
                emitter.onError(new Throwable("删除文件失败"));
            } finally {
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        DisposableObserver<File> resultObserver = new DisposableObserver<File>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(File file) {

            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribe(resultObserver);
        addDisposable(resultObserver);
    }

    public void uploadLogs() {
        File logDir = new File(LogInitializer.logDirPath(view.getLogDir()));
        File[] logFiles = logDir.listFiles();
        // A null result from listFiles, meaning the directory is missing or unreadable, is treated
        // the same as an empty one.
        if (logFiles == null || logFiles.length == 0) {
            view.showToast("暂无日志");
            return;
        }
        view.showLoading();
        Observable<File> observable = zipLogFiles(logFiles).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        DisposableObserver<File> resultObserver = new DisposableObserver<File>() {
            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showToast("上传失败");
            }

            @Override
            public void onNext(File file) {
                // This runs on the main thread because of observeOn. uploadLogFile starts a second
                // subscription, and that subscription is what hides loading on success.
                uploadLogFile(file);
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribe(resultObserver);
        addDisposable(resultObserver);
    }
}
