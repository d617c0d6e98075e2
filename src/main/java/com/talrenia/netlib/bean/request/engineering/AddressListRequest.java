package com.talrenia.netlib.bean.request.engineering;

/**
 * 描述:    获取施工地址请求
 */
public class AddressListRequest {
}
