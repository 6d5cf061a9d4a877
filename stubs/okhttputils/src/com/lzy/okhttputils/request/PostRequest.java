// Stand-in for the okhttputils 1.x library (com.lzy.okhttputils), written from the project's callers.
package com.lzy.okhttputils.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/** A POST whose parameters are sent as a form body. */
public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest() {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            bodyBuilder.add(entry.getKey(), entry.getValue());
        }
        return new Request.Builder().url(url).tag(tag).post(bodyBuilder.build()).build();
    }
}
