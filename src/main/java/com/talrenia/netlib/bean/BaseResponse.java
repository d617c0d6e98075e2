package com.talrenia.netlib.bean;

/**
 * 接口统一返回：code 为业务状态码（见 DomainConstants.HTTP_OK / HTTP_NEED_LOGIN 等），
 * message 为提示信息，data 为业务数据。
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
