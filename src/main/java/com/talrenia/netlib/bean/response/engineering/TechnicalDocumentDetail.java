/*
 * Holds one parts row (name, parameter, amount, unit) as read-only strings behind getters; amount
 * must be parsed before any arithmetic.
 */
package com.talrenia.netlib.bean.response.engineering;

import java.io.Serializable;

/**
 * 技术文件（设备部件）的一行明细。
 */
public class TechnicalDocumentDetail implements Serializable {

    private String name;//名称
    private String parameter;//参数
    private String amount;//数量
    private String unit;//单位

    public String getName() {
        return name;
    }

    public String getParameter() {
        return parameter;
    }

    public String getAmount() {
        return amount;
    }

    public String getUnit() {
        return unit;
    }
}
