// Stand-in for the okhttputils 1.x library (com.lzy.okhttputils), written from the project's callers.
package com.lzy.okhttputils.model;

import java.util.LinkedHashMap;

/** Request parameters: the query string of a GET, the form fields of a POST. */
public class HttpParams {
    public LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public void put(HttpParams params) {
        urlParamsMap.putAll(params.urlParamsMap);
    }
}
