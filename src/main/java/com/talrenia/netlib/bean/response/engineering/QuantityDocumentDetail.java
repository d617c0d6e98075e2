package com.talrenia.netlib.bean.response.engineering;

/**
 * 报量单的一行。quantities and price are text: parse them before multiplying.
 */
public class QuantityDocumentDetail {

    private String name;//名称
    private String quantities;//数量
    private String unit;//单位
    private String price;//单价
    private String describeRemake;//描述
    private String remarks;//备注

    public String getName() {
        return name;
    }

    public String getQuantities() {
        return quantities;
    }

    public String getUnit() {
        return unit;
    }

    public String getPrice() {
        return price;
    }

    public String getDescribeRemake() {
        return describeRemake;
    }

    public String getRemarks() {
        return remarks;
    }
}
