package com.talrenia.netlib.bean.response.basics;

/**
 * 描述:    获取注册类型详情
 */
public class RegistrationTypeResponse {
}
