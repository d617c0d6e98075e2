/*
 * Keeps a second shared APIService for the JG base URL, built through RetrofitClient.create, so
 * timeouts, Gson and RxJava2 are the same, but with its own header interceptor. getApi is
 * synchronized and rebuilds only when no service exists yet or the URL has changed.
 */
package com.talrenia.netlib.net;

import okhttp3.Request;

/**
 * 极光认证接口客户端，地址为 DomainConstants.API_BASE_URL_JG。
 * 凭证放在请求头 "Authorization: Basic " + DomainConstants.TOKEN_JG（TOKEN_JG 即 Base64 的 appKey:masterSecret）。
 * API_BASE_URL_JG 改变后下次 getApi() 按新地址重建。
 */
public class RetrofitClient2 {
    private static final RetrofitClient2 INSTANCE = new RetrofitClient2();

    private String baseUrl;
    private APIService api;

    public static RetrofitClient2 getInstance() {
        return INSTANCE;
    }

    public synchronized APIService getApi() {
        String url = DomainConstants.API_BASE_URL_JG;
        if (api == null || !url.equals(baseUrl)) {
            api = RetrofitClient.create(url, chain -> {
                Request request = chain.request();
                // TOKEN_JG is read on each request, so changing it needs no rebuild. When it is
                // null or empty the request goes out without the header.
                String token = DomainConstants.TOKEN_JG;
                if (token != null && !token.isEmpty()) {
                    request = request.newBuilder().header("Authorization", "Basic " + token).build();
                }
                return chain.proceed(request);
            });
            baseUrl = url;
        }
        return api;
    }
}
