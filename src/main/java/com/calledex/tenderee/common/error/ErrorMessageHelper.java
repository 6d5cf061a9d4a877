package com.calledex.tenderee.common.error;

import com.calledex.tenderee.common.http.response.ApiException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns a failed request into the text the user is shown: the server's msg for an error reply,
 * a network hint when the server could not be reached.
 */
public class ErrorMessageHelper {

    public static String getMessage(Throwable throwable) {
        if (throwable instanceof ApiException) {
            return throwable.getMessage();
        }
        if (throwable instanceof HttpException) {
            return "服务器异常(" + ((HttpException) throwable).code() + ")";
        }
        if (throwable instanceof IOException) {
            return "网络异常，请检查网络设置";
        }
        return "请求失败，请稍后重试";
    }

    public static String getErrorMessage(Throwable throwable) {
        return getMessage(throwable);
    }

    public static String toMessage(Throwable throwable) {
        return getMessage(throwable);
    }
}
