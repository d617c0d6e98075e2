package com.talrenia.netlib.bean.response.construction;

/**
 * 描述:    合同签约结果（界面只看返回码，不读取字段）
 */
public class ContractSignResponse {
}
