package com.talrenia.netlib.bean.request.engineering;

/**
 * 描述:    审批失败请求
 */
public class EngineeringAuditFailureRequest {
}
