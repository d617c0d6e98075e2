/*
 * Shared network settings: base addresses, login tokens, the status codes that responses are
 * compared against, and timeouts. The URL, token and CONTEXT fields are non-final statics, so each
 * holds one process-wide value that any code may reassign. CONTEXT stays null until something
 * assigns it.
 */
package com.talrenia.netlib.net;

import android.content.Context;

public class DomainConstants {

    /**
     * 通用
     */
    public static String API_BASE_URL = "https://www.api-host.example/";

    public static String API_BASE_FILE = "https://www.api-host.example/info/uploadTable";

    /**
     * 极光
     */
    public static String API_BASE_URL_JG = "https://api.verification.jpush.cn/v1/web/";

    /**
     * 登录凭证
     */
    public static String TOKEN = "";

    /**
     * 极光登录凭证
     */
    public static String TOKEN_JG = "";

    /**
     * HTTP状态码OK
     */
    public static final int HTTP_OK = 200;
    /**
     * 需要重新登录
     */
    public static final int HTTP_NEED_LOGIN = 1401;

    /**
     * 审核中
     */
    public static final int HTTP_UNDER_REVIEW = 1504;

    /**
     * 服务器异常
     */
    public static final int HTTP_SERVER_ERROR = 500;

    public static final int HTTP_406 = 406;

    /**
     * 超时时间
     */
    public static final int CONNECT_TIMEOUT_SECONDS = 15;
    /**
     * Connect, write, read and response timeouts all use the same 15 seconds.
     */
    public static final int WRITE_TIMEOUT_SECONDS = 15;
    public static final int READ_TIMEOUT_SECONDS = 15;
    public static final int RESPONSE_TIMEOUT_SECONDS = 15;

    public static Context CONTEXT;

    /**
     * Unlike the other constants this field is an instance field, so reading it needs a
     * DomainConstants object.
     */
    public String MEDIA_TYPE_PNG = "image/png";
}
