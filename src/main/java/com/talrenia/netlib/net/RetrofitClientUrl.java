/*
 * Keeps one shared download API client and its base address, and reuses the client while callers
 * ask for the same address; getApi is synchronized so the client and the address always change
 * together.
 */
package com.talrenia.netlib.net;

/**
 * 文件下载客户端：地址由调用方给出（Constants.DOWNLOAD_URL），末尾补 "/"。
 * 登录凭证同 RetrofitClient。地址与上次不同时重建。
 */
public class RetrofitClientUrl {
    private static final RetrofitClientUrl INSTANCE = new RetrofitClientUrl();

    private String baseUrl;
    private APIService api;

    public static RetrofitClientUrl getInstance() {
        return INSTANCE;
    }

    public synchronized APIService getApi(String url) {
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
