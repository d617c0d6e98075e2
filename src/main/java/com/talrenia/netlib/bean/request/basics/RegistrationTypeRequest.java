package com.talrenia.netlib.bean.request.basics;

/**
 * 描述:    获取注册类型详情
 */
public class RegistrationTypeRequest {
}
