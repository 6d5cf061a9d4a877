/*
 * Supplies Flowable transformers that unwrap server HttpResult responses, plus one that subscribes
 * on the IO scheduler and delivers on the main thread. The four HttpResult transformers run the
 * same checks in the same order inside flatMap: null result, null header, invalid token (shows the
 * login-invalid dialog), update required (starts GXUpdateManager if an Activity is current), then
 * success. Each failed check becomes an ApiException error, which ends the stream. They differ in
 * what a success emits: the whole HttpResult, the Optional from transform(), or the bare data.
 */
package com.calledex.tenderee.common.util;

import com.calledex.tenderee.common.base.BaseApplication;
import com.calledex.tenderee.common.dialog.LoginInvalidDialog;
import com.calledex.tenderee.common.http.response.ApiException;
import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.update.GXUpdateManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.core.FlowableTransformer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Rx 通用转化器类
 *
 */
public class RxTransformers {

  /**
   * Emits the single object and then completes; BackpressureStrategy.BUFFER queues it until
   * downstream requests, so it is not lost. RxJava 3 rejects a null item, so a null object ends in
   * an error instead of a value.
   */
  private static <T> Flowable<T> wrapAsObservable(final T object) {
    return Flowable.create(new FlowableOnSubscribe<T>() {
      @Override
      public void subscribe(FlowableEmitter<T> e) throws Exception {
        try {
          e.onNext(object);
          e.onComplete();
        } catch (Exception ex) {
          e.onError(ex);
        }
      }
    }, BackpressureStrategy.BUFFER);
  }

  /**
   * Same single-emission wrapper as wrapAsObservable, typed for Optional; the raw Optional
   * parameter is passed through as it is.
   */
  private static <T> Flowable<Optional<T>> wrapOptionalObservable(final Optional object) {
    return Flowable.create(new FlowableOnSubscribe<Optional<T>>() {
      @Override
      public void subscribe(FlowableEmitter<Optional<T>> e) throws Exception {
        try {
          e.onNext(object);
          e.onComplete();
        } catch (Exception ex) {
          e.onError(ex);
        }
      }
    }, BackpressureStrategy.BUFFER);
  }

  /**
   * The models' name for httpResultOptionalTransformer.
   */
  public static <T> FlowableTransformer<HttpResult<T>, Optional<T>> wrapOptionalObservable() {
    return httpResultOptionalTransformer();
  }

  /**
   * httpResult代理转换器
   */
  public static <T> FlowableTransformer<HttpResult<T>, HttpResult<T>> httpResultTransformer() {
    return new FlowableTransformer<HttpResult<T>, HttpResult<T>>() {
      @Override
      public Flowable<HttpResult<T>> apply(Flowable<HttpResult<T>> upstream) {
        return upstream
          .flatMap(new Function<HttpResult<T>, Flowable<HttpResult<T>>>() {
            @Override
            public Flowable<HttpResult<T>> apply(HttpResult<T> result) throws Exception {

              // Later branches read result.header.msg and returnCode, so the null-header check
              // must come before the token, update and success tests.
              if (result == null) {
                return Flowable.error(new ApiException("-1", "无数据"));
              }

              if (result.header == null) {
                return Flowable.error(new ApiException("-1", "返回头消息为空"));
              }

              // Token invalidity is tested before the update and success checks, so such a
              // response shows only the login dialog; its error carries the return code with an
              // empty message.
              if (result.isTokenInvalid()) {
                LoginInvalidDialog.get().showLoginInvalidDialog(result.header.msg);
                return Flowable.error(new ApiException(result.header.returnCode, ""));

              } else if (result.isNeedUpdate()) {
                // When BaseApplication.getCurrentActivity() returns null the update is skipped, but the error is
                // still emitted.
                if (BaseApplication.getCurrentActivity() != null) {
                  new GXUpdateManager(BaseApplication.getCurrentActivity(), true, true).update();
                }
                return Flowable.error(new ApiException(result.header.returnCode, ""));

              } else {
                if (!result.isSuccess()) {
                  // This transformer and httpResultOptionalDataTransformer attach getData() to the
                  // ApiException, so data from a failed response reaches the subscriber's error
                  // handler.
                  return Flowable.error(new ApiException(result.header.returnCode, result.header.msg, result.getData()));
                } else {
                  // On success the whole HttpResult, header included, is re-emitted unchanged.
                  return wrapAsObservable(result);
                }
              }
            }
          });
      }
    };
  }

  /**
   * httpResult代理转换器
   */
  public static <T> FlowableTransformer<HttpResult<T>, Optional<T>> httpResultOptionalTransformer() {
    return new FlowableTransformer<HttpResult<T>, Optional<T>>() {
      @Override
      public Flowable<Optional<T>> apply(Flowable<HttpResult<T>> upstream) {
        return upstream
          .flatMap(new Function<HttpResult<T>, Flowable<Optional<T>>>() {
            @Override
            public Flowable<Optional<T>> apply(HttpResult<T> result) throws Exception {

              if (result == null) {
                return Flowable.error(new ApiException("-1", "无数据"));
              }

              if (result.header == null) {
                return Flowable.error(new ApiException("-1", "返回头消息为空"));
              }

              if (result.isTokenInvalid()) {
                LoginInvalidDialog.get().showLoginInvalidDialog(result.header.msg);
                return Flowable.error(new ApiException(result.header.returnCode, ""));

              } else if (result.isNeedUpdate()) {
                if (BaseApplication.getCurrentActivity() != null) {
                  new GXUpdateManager(BaseApplication.getCurrentActivity(), true, true).update();
                }
                return Flowable.error(new ApiException(result.header.returnCode, ""));

              } else {
                if (!result.isSuccess()) {
                  // Unlike httpResultTransformer, the failure exception carries only the code and
                  // message, without getData().
                  return Flowable.error(new ApiException(result.header.returnCode, result.header.msg));
                } else {
                  // Unlike httpResultDataTransformer, getData() is not checked for null here; the
                  // Optional from transform() is emitted as it is.
                  return wrapOptionalObservable(result.transform());
                }
              }
            }
          });
      }
    };
  }


  /**
   * httpResult代理转换器
   */
  public static <T> FlowableTransformer<HttpResult<T>, T> httpResultDataTransformer() {
    return new FlowableTransformer<HttpResult<T>, T>() {
      @Override
      public Flowable<T> apply(Flowable<HttpResult<T>> upstream) {
        return upstream
          .flatMap(new Function<HttpResult<T>, Flowable<T>>() {
            @Override
            public Flowable<T> apply(HttpResult<T> result) throws Exception {

              // Same checks as the other HttpResult transformers; only the success branch differs.
              if (result == null) {
                return Flowable.error(new ApiException("-1", "无数据"));
              }

              if (result.header == null) {
                return Flowable.error(new ApiException("-1", "返回头消息为空"));
              }

              if (result.isTokenInvalid()) {
                LoginInvalidDialog.get().showLoginInvalidDialog(result.header.msg);
                return Flowable.error(new ApiException(result.header.returnCode, ""));

              } else if (result.isNeedUpdate()) {
                if (BaseApplication.getCurrentActivity() != null) {
                  new GXUpdateManager(BaseApplication.getCurrentActivity(), true, true).update();
                }
                return Flowable.error(new ApiException(result.header.returnCode, ""));

              } else {
                if (!result.isSuccess()) {
                  return Flowable.error(new ApiException(result.header.returnCode, result.header.msg));
                } else {
                  // Null data on success becomes code "-2", separate from the "-1" used for a null
                  // result or header. The check is needed because wrapAsObservable cannot emit
                  // null.
                  if(result.getData() == null){
                    return Flowable.error(new ApiException("-2", "无数据"));
                  }
                  return wrapAsObservable(result.getData());
                }
              }
            }
          });
      }
    };
  }

  /**
   * httpResult代理转换器
   */
  public static <T> FlowableTransformer<HttpResult<T>, Optional<T>> httpResultOptionalDataTransformer() {
    return new FlowableTransformer<HttpResult<T>, Optional<T>>() {
      @Override
      public Flowable<Optional<T>> apply(Flowable<HttpResult<T>> upstream) {
        return upstream
          .flatMap(new Function<HttpResult<T>, Flowable<Optional<T>>>() {
            @Override
            public Flowable<Optional<T>> apply(HttpResult<T> result) throws Exception {

              if (result == null) {
                return Flowable.error(new ApiException("-1", "无数据"));
              }

              if (result.header == null) {
                return Flowable.error(new ApiException("-1", "返回头消息为空"));
              }

              if (result.isTokenInvalid()) {
                LoginInvalidDialog.get().showLoginInvalidDialog(result.header.msg);
                return Flowable.error(new ApiException(result.header.returnCode, ""));

              } else if (result.isNeedUpdate()) {
                if (BaseApplication.getCurrentActivity() != null) {
                  new GXUpdateManager(BaseApplication.getCurrentActivity(), true, true).update();
                }
                return Flowable.error(new ApiException(result.header.returnCode, ""));

              } else {
                if (!result.isSuccess()) {
                  // Same sequence as httpResultOptionalTransformer, except that a failed response
                  // also carries getData() in the exception.
                  return Flowable.error(new ApiException(result.header.returnCode, result.header.msg, result.getData()));
                } else {
                  return wrapOptionalObservable(result.transform());
                }
              }
            }
          });
      }
    };
  }

  /**
   * 从子线程（ IO 线程）切换到 UI线程
   */
  public static <T> FlowableTransformer<T, T> ioToMainTransformer() {
    // subscribeOn sets where the upstream subscription work runs, while observeOn moves only
    // downstream signals, so operators applied after this transformer run on the main thread.
    return new FlowableTransformer<T, T>() {
      @Override
      public Flowable<T> apply(Flowable<T> upstream) {
        // Applies Schedulers.io() and then AndroidSchedulers.mainThread() to
        // upstream, in that order.
        return upstream.subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread());
      }
    };
  }
}
