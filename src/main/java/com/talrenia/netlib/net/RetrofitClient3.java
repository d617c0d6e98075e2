/*
 * Keeps one shared APIService whose base URL the caller picks on each call, reusing the last
 * service while the resolved URL stays the same.
 */
package com.talrenia.netlib.net;

import okhttp3.HttpUrl;

/**
 * 扫码接口客户端：地址由调用方给出（扫到的二维码内容中 "/h" 之前的部分，如 "https://host/"），
 * 不是合法 http(s) 地址时用 DomainConstants.API_BASE_URL。登录凭证同 RetrofitClient。
 * 地址与上次不同时重建。
 */
public class RetrofitClient3 {
    private static final RetrofitClient3 INSTANCE = new RetrofitClient3();

    private String baseUrl;
    private APIService api;

    public static RetrofitClient3 getInstance() {
        return INSTANCE;
    }

    public synchronized APIService getApi(String host) {
        // HttpUrl.parse returns null for anything that is not an http or https URL, so a host like
        // "abc" falls back to API_BASE_URL.
        String url = host != null && HttpUrl.parse(host) != null ? host : DomainConstants.API_BASE_URL;
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        if (api == null || !url.equals(baseUrl)) {
            api = RetrofitClient.create(url, RetrofitClient.bearerToken());
            baseUrl = url;
        }
        return api;
    }
}
