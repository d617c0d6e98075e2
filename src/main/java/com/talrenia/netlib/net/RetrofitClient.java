/*
 * Hands out one shared APIService built on OkHttp, with Gson parsing and RxJava2 call adapters.
 * getApi is synchronized, so two threads cannot build at once and the api/baseUrl pair stays
 * consistent. It rebuilds only when no service exists yet or the base URL has changed. The static
 * create and bearerToken helpers are also used by RetrofitClient2 and RetrofitClient3, so changing
 * timeouts or converters in create affects all three.
 */
package com.talrenia.netlib.net;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 通用接口客户端，地址为 DomainConstants.API_BASE_URL。
 * 登录凭证放在请求头 "authorization: Bearer " + DomainConstants.TOKEN（与各处上传请求相同），
 * 每次请求时读取，TOKEN 为空时不带。API_BASE_URL 改变后下次 getApi() 按新地址重建。
 */
public class RetrofitClient {
    private static final RetrofitClient INSTANCE = new RetrofitClient();

    private String baseUrl;
    private APIService api;

    public static RetrofitClient getInstance() {
        return INSTANCE;
    }

    public synchronized APIService getApi() {
        String url = DomainConstants.API_BASE_URL;
        // Compares by value with the URL used for the last build. The first call always builds,
        // because api is null.
        if (api == null || !url.equals(baseUrl)) {
            api = create(url, bearerToken());
            baseUrl = url;
        }
        return api;
    }

    /**
     * 带登录凭证的请求头
     */
    static Interceptor bearerToken() {
        // The token is read inside the interceptor on each request, not when the client is built,
        // so a token set after getApi is still sent without a rebuild.
        return chain -> {
            Request request = chain.request();
            String token = DomainConstants.TOKEN;
            if (token != null && !token.isEmpty()) {
                // header replaces any authorization header already on the request instead of
                // adding a second one.
                request = request.newBuilder().header("authorization", "Bearer " + token).build();
            }
            return chain.proceed(request);
        };
    }

    /**
     * 按地址和请求头拦截器建 Retrofit 接口，超时取 DomainConstants。
     */
    static APIService create(String baseUrl, Interceptor header) {
        // Each call builds a fresh OkHttpClient with its own connection pool, which is why getApi
        // calls this only when a rebuild is needed.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DomainConstants.CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(DomainConstants.WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(DomainConstants.READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(header)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(APIService.class);
    }
}
