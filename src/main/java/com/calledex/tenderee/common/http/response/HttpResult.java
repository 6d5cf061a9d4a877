/*
 * Envelope for a server reply: a header with the return code and message, plus a typed data
 * payload. isSuccess, isNeedUpdate and isTokenInvalid compare header.returnCode against "0",
 * "2000" and "5000". transform() repackages data and header into an Optional for callers. The
 * Parcel constructor and writeToParcel read and write nothing, so an instance rebuilt from a
 * Parcel has null data and header.
 */
package com.calledex.tenderee.common.http.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 网络请求结果
 */
public class HttpResult<T> implements Parcelable {
    public T data;
    public HeaderBean header;


    protected HttpResult(Parcel in) {
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    //服务器返回的code为0
    public boolean isSuccess() {
        // The header must be non-null here, and in the two checks below; a reply without a header
        // throws NullPointerException.
        String returnCode = header.returnCode;
        return null != returnCode && returnCode.equals("0");
    }

    //服务器返回的code为2000
    public boolean isNeedUpdate() {
        String returnCode = header.returnCode;
        return null != returnCode && returnCode.equals("2000");
    }

    //返回码，当值为5000时，需要重新登录
    public boolean isTokenInvalid() {
        String returnCode = header.returnCode;
        return null != returnCode && returnCode.equals("5000");
    }

    public Optional transform() {
        return new Optional<>(data, header);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<HttpResult> CREATOR = new Creator<HttpResult>() {
        @Override
        public HttpResult createFromParcel(Parcel in) {
            return new HttpResult(in);
        }

        @Override
        public HttpResult[] newArray(int size) {
            return new HttpResult[size];
        }
    };

    public static class HeaderBean {
        public String returnCode;
        public String msg;
        public String ret;

        public Object size;
    }
}
